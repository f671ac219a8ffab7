/*
 * Holds the gift answer; field names match its JSON keys, underscore included.
 */
package com.cyralin.marrysecretary.model;

public class GifBean {
    private int isgift;
    private String gift_logo;

    public int getIsgift() {
        return isgift;
    }

    public String getGift_logo() {
        return gift_logo;
    }
}
