/*
 * Dagger factory that passes the ErrorTranslator from settingsProvider to
 * NetworkModule.createNetworkClientParameters and null-checks the result. The ErrorTranslator
 * binding feeding it is unscoped, so a translator is built only as often as this factory's get()
 * runs.
 */
package obrovia.di;

import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.errors.ErrorTranslator;

/**
 * Produces NetworkClient.NetworkClientParameters from an ErrorTranslator, which is held in the field
 * settingsProvider. The component scopes this binding, so both APIs share one parameters object.
 */
public final class NetworkClientFactory implements Factory<NetworkClient.NetworkClientParameters> {
    private final NetworkModule module;

    private final Provider<ErrorTranslator> settingsProvider;

    public NetworkClientFactory(NetworkModule networkModule,
                                Provider<ErrorTranslator> provider) {
        this.module = networkModule;
        this.settingsProvider = provider;
    }

    public static NetworkClientFactory create(NetworkModule module,
                                              Provider<ErrorTranslator> settingsProvider) {
        return new NetworkClientFactory(module, settingsProvider);
    }

    public static NetworkClient.NetworkClientParameters provideNetworkClient(NetworkModule module,
                                                               ErrorTranslator settings) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.<NetworkClient.NetworkClientParameters>checkNotNullFromProvides(module.createNetworkClientParameters(settings));
    }

    @Override
    public NetworkClient.NetworkClientParameters get() {
        // Reads settingsProvider on each call, which builds a new ErrorTranslator each time
        // because that binding is unscoped.
        return provideNetworkClient(module, settingsProvider.get());
    }
}
