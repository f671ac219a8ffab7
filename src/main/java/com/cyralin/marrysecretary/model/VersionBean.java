/*
 * Gson fills it from the version answer; build is an int, while isForcibly stays a string, so
 * compare it as text.
 */
package com.cyralin.marrysecretary.model;

public class VersionBean {
    private int build;
    private String isForcibly;
    private String appdesc;
    private String appurl;

    public int getBuild() {
        return build;
    }

    public String getIsForcibly() {
        return isForcibly;
    }

    public String getAppdesc() {
        return appdesc;
    }

    public String getAppurl() {
        return appurl;
    }
}
