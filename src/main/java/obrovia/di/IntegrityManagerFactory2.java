/*
 * Dagger factory that builds an IntegrityManager by passing the Context from contextProvider to
 * LibraryModule.provideIntegrityManager. The component does not wrap it in DoubleCheck. Its only
 * consumer, through IntegrityProviderFactory, is the scoped PlayIntegrityHelper, so the module
 * call happens once per component.
 */
package obrovia.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IntegrityManagerFactory2 implements Factory<IntegrityManager> {
    private final LibraryModule module;

    private final Provider<Context> contextProvider;

    public IntegrityManagerFactory2(LibraryModule libraryModule,
                                    Provider<Context> provider) {
        this.module = libraryModule;
        this.contextProvider = provider;
    }

    public static IntegrityManagerFactory2 create(LibraryModule module,
                                                  Provider<Context> contextProvider) {
        return new IntegrityManagerFactory2(module, contextProvider);
    }

    public static IntegrityManager provideIntegrityManager(LibraryModule module,
                                                           Context context) {
        // A null result from the module fails here with NullPointerException instead of reaching
        // callers.
        return Preconditions.<IntegrityManager>checkNotNullFromProvides(module.provideIntegrityManager(context));
    }

    @Override
    public IntegrityManager get() {
        return provideIntegrityManager(module, contextProvider.get());
    }
}
