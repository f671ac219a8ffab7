package com.cyralin.marrysecretary.model;

public class IsShopBean {
    /**
     * "1" when the user is a shop, else "0".
     */
    private String isecshop;

    public String getIsecshop() {
        return isecshop;
    }
}
