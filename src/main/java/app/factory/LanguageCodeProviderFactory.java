/*
 * Returns a new LanguageCodeProvider from each get() call; the factory is a stateless singleton,
 * so every call builds a separate object with no arguments.
 */
package app.factory;

import dagger.internal.Factory;

public final class LanguageCodeProviderFactory implements Factory<LanguageCodeProvider> {
    private static final LanguageCodeProviderFactory INSTANCE = new LanguageCodeProviderFactory();

    public static LanguageCodeProviderFactory getInstance() {
        return INSTANCE;
    }

    public static LanguageCodeProvider newInstance() {
        return new LanguageCodeProvider();
    }

    @Override
    public LanguageCodeProvider get() {
        return newInstance();
    }
}
