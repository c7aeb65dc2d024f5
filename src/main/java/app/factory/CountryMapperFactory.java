/*
 * Supplies a new CountryMapper on every get() call through one shared factory instance; the
 * factory holds no dependencies and caches nothing.
 */
package app.factory;

import com.fenretia.wallet.obrovia.utils.CountryMapper;

import dagger.internal.Factory;

public final class CountryMapperFactory implements Factory<CountryMapper> {
    private static final CountryMapperFactory INSTANCE = new CountryMapperFactory();

    public static CountryMapperFactory getInstance() {
        return INSTANCE;
    }

    public static CountryMapper newInstance() {
        return new CountryMapper();
    }

    @Override
    public CountryMapper get() {
        return newInstance();
    }
}
