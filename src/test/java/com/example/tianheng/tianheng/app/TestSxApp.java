package com.example.tianheng.tianheng.app;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric (picked by name: "Test" + SxApp). Fresco's native loader
 * has no library folder here, so SoLoader runs in test mode.
 */
public class TestSxApp extends SxApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Fresco.shutDown();
        super.onCreate();
    }
}
