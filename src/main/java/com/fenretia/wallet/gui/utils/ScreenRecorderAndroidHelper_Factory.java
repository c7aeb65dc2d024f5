/*
 * Dagger factory: the factory itself is one shared instance created lazily, while get builds a new
 * ScreenRecorderAndroidHelper on each call.
 */
package com.fenretia.wallet.gui.utils;

import dagger.internal.Factory;

public final class ScreenRecorderAndroidHelper_Factory implements Factory<ScreenRecorderAndroidHelper> {

    /**
     * Class initialization on first access makes INSTANCE lazy, built once, with no explicit
     * locking.
     */
    private static final class InstanceHolder {

        private static final ScreenRecorderAndroidHelper_Factory INSTANCE = new ScreenRecorderAndroidHelper_Factory();
    }

    public static ScreenRecorderAndroidHelper newInstance() {
        return new ScreenRecorderAndroidHelper();
    }

    public static ScreenRecorderAndroidHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ScreenRecorderAndroidHelper get() {
        // Unscoped: each call returns a different helper object.
        return newInstance();
    }
}
