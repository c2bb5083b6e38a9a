// Stand-in for MPAndroidChart's Easing (not served): the easing named in animate calls.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
