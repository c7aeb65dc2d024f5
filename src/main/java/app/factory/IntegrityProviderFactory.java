/*
 * Assembles an IntegrityTokenFetcher from two dependencies, an IntegrityManager and a
 * Base64AndroidHelper, each taken from its own provider. get() resolves both providers and passes
 * them to newInstance, which only calls the constructor, and create is the static entry that wraps
 * the two providers.
 */
package app.factory;

import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegrityProviderFactory implements Factory<IntegrityTokenFetcher> {
    private final Provider<Base64AndroidHelper> base64AndroidHelperProvider;
    private final Provider<IntegrityManager> managerProvider;

    /**
     * Argument order matters here and in create: the manager provider comes first and the helper
     * provider second.
     */
    public IntegrityProviderFactory(Provider<IntegrityManager> provider, Provider<Base64AndroidHelper> provider2) {
        this.managerProvider = provider;
        this.base64AndroidHelperProvider = provider2;
    }

    public static IntegrityProviderFactory create(Provider<IntegrityManager> provider, Provider<Base64AndroidHelper> provider2) {
        return new IntegrityProviderFactory(provider, provider2);
    }

    public static IntegrityTokenFetcher newInstance(IntegrityManager integrityManager, Base64AndroidHelper base64AndroidHelper) {
        return new IntegrityTokenFetcher(integrityManager, base64AndroidHelper);
    }

    @Override
    public IntegrityTokenFetcher get() {
        // Both providers are asked again on every call, and the manager is passed before the
        // helper to match the constructor's order.
        return newInstance(this.managerProvider.get(), this.base64AndroidHelperProvider.get());
    }
}
