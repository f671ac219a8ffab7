/*
 * Serializable, so an instance can be placed in Intent extras.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
