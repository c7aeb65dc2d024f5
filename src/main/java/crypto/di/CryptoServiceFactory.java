/*
 * Supplies a PaymentInstrumentApi by passing NetworkClientParameters to PaymentsModule.provideApi.
 * The instance keeps a Provider for the parameters and resolves it on every get. The static get
 * takes the parameters directly, and create is a shorthand for the constructor.
 */
package crypto.di;

import com.fenretia.wallet.networking.NetworkClient;

import payment.instrument.api.PaymentInstrumentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CryptoServiceFactory implements Factory<PaymentInstrumentApi> {
    private final PaymentsModule module;
    /**
     * Held as a Provider, so the parameters used depend on what the provider returns at each get.
     */
    private final Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider;

    public static PaymentInstrumentApi get(PaymentsModule module,
                                           NetworkClient.NetworkClientParameters networkClientParameters) {
        return Preconditions.checkNotNullFromProvides(module.provideApi(networkClientParameters));
    }

    public CryptoServiceFactory(PaymentsModule module, Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
        this.module = module;
        this.networkClientParametersProvider = networkClientParametersProvider;
    }

    public static CryptoServiceFactory create(PaymentsModule module, Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider) {
        return new CryptoServiceFactory(module, networkClientParametersProvider);
    }

    @Override
    public PaymentInstrumentApi get() {
        // Resolves the parameters first, then runs the module call and null check through the
        // static get.
        return get(module, networkClientParametersProvider.get());
    }
}
