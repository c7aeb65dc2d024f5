/*
 * Provides the ErrorTranslator binding. The constructor keeps the NetworkModule and a Moshi
 * provider. get() resolves Moshi and hands both to the static provideErrorTranslator, which can
 * also be called directly with a ready Moshi.
 */
package obrovia.di;

import com.squareup.moshi.Moshi;
import network.errors.ErrorTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the ErrorTranslator through module.createRetrofitErrorTranslator from the shared Moshi.
 */
public final class ErrorTranslatorFactory implements Factory<ErrorTranslator> {
    private final NetworkModule module;

    private final Provider<Moshi> moshiProvider;

    public ErrorTranslatorFactory(NetworkModule networkModule,
                                Provider<Moshi> provider) {
        this.module = networkModule;
        this.moshiProvider = provider;
    }

    public static ErrorTranslatorFactory create(NetworkModule module,
                                              Provider<Moshi> moshiProvider) {
        return new ErrorTranslatorFactory(module, moshiProvider);
    }

    public static ErrorTranslator provideErrorTranslator(NetworkModule module, Moshi moshi) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a missing translator fails here, at creation, rather than later where it is
        // used.
        return Preconditions.<ErrorTranslator>checkNotNullFromProvides(module.createRetrofitErrorTranslator(moshi));
    }

    @Override
    public ErrorTranslator get() {
        return provideErrorTranslator(module, moshiProvider.get());
    }
}
