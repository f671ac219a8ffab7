package com.cyralin.marrysecretary;

import android.app.Application;

import com.cyralin.marrysecretary.model.UserCommon;
import com.facebook.drawee.backends.pipeline.Fresco;

public class AppApplication extends Application {
    public static AppApplication app;
    private UserCommon userCommon;
    /**
     * One-shot flag read by the order page's next refresh, which then drops its pending action.
     */
    private boolean orderNullAction;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        userCommon = new UserCommon(this);
        Fresco.initialize(this);
    }

    /**
     * The signed-in user's data, read from the saved preferences.
     */
    public UserCommon getUserCommon() {
        return userCommon;
    }

    public boolean isOrderNullAction() {
        return orderNullAction;
    }

    public void setOrderNullAction(boolean orderNullAction) {
        this.orderNullAction = orderNullAction;
    }
}
