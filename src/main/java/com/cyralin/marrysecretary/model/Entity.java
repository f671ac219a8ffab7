package com.cyralin.marrysecretary.model;

/**
 * The API's plain answer: code 1 for success, else a message for the user.
 */
public class Entity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
