/*
 * Dagger factory: create returns one lazily built factory, and get constructs a new
 * ThemeAndroidHelper on each call.
 */
package com.fenretia.wallet.gui.utils;

import dagger.internal.Factory;

public final class ThemeAndroidHelper_Factory implements Factory<ThemeAndroidHelper> {

    /**
     * INSTANCE is built only when create first touches this holder class.
     */
    private static final class InstanceHolder {

        private static final ThemeAndroidHelper_Factory INSTANCE = new ThemeAndroidHelper_Factory();
    }

    public static ThemeAndroidHelper newInstance() {
        return new ThemeAndroidHelper();
    }

    public static ThemeAndroidHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ThemeAndroidHelper get() {
        // Each call returns a fresh helper; nothing is cached.
        return newInstance();
    }
}
