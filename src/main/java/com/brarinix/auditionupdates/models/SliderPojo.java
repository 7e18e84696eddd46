package com.brarinix.auditionupdates.models;

/**
 * A slider picture given by its drawable resource id.
 */
public class SliderPojo {
    private int image;

    public SliderPojo(int image) {
        this.image = image;
    }
}
