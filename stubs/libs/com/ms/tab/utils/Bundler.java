// Stand-in for SmartTabLayout's utils-v4 Bundler (local com.ms.tab module, not served by Maven Central): only what this project calls.
package com.ms.tab.utils;

import android.os.Bundle;

/** Chained builder of a Bundle of fragment arguments. */
public class Bundler {

    private final Bundle bundle = new Bundle();

    public Bundler putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundler putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundler putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle get() {
        return bundle;
    }
}
