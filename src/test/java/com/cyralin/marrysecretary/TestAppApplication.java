package com.cyralin.marrysecretary;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric, which has no native library loader for Fresco: test mode
 * first, then the app's own start.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
