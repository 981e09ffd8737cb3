package com.altavan.lawedu.base;

import com.facebook.soloader.SoLoader;

/** Robolectric's application (it picks "Test" + the manifest's class): Fresco's SoLoader needs test mode on the JVM. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
