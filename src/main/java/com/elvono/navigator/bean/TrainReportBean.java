package com.elvono.navigator.bean;

/**
 * The server's record of a user's answers (training items, favourites, uncertain marks).
 */
public class TrainReportBean {
}
