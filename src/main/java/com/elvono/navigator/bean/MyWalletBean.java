/*
 * Wallet reply nested three deep, msg then DataBean then WalletBean. Reading the amount takes
 * getData().getWallet().getAmount(), and either of the first two steps may return null.
 */
package com.elvono.navigator.bean;

/**
 * A user's wallet and the amount it holds.
 */
public class MyWalletBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WalletBean wallet;

        public WalletBean getWallet() {
            return wallet;
        }

        public static class WalletBean {

            private double amount;

            public double getAmount() {
                return amount;
            }
        }
    }
}
