/*
 * Hands out a new CurrencyNameFormatter from each get() call; the single static INSTANCE keeps no
 * state, so one copy serves every caller.
 */
package app.factory;

import dagger.internal.Factory;

public final class CurrencyHelperFactory implements Factory<CurrencyNameFormatter> {
    private static final CurrencyHelperFactory INSTANCE = new CurrencyHelperFactory();

    public static CurrencyHelperFactory getInstance() {
        return INSTANCE;
    }

    public static CurrencyNameFormatter newInstance() {
        return new CurrencyNameFormatter();
    }

    @Override
    public CurrencyNameFormatter get() {
        return newInstance();
    }
}
