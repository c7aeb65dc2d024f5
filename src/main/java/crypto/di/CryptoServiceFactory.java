package crypto.di;

import com.fenretia.wallet.networking.NetworkClient;

import payment.instrument.api.PaymentInstrumentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoServiceFactory implements Factory<PaymentInstrumentApi> {
    /**
     * Network parameters go straight to provideApi. The caller must build them first.
     */
    public static PaymentInstrumentApi get(PaymentsModule module,
                                           NetworkClient.NetworkClientParameters networkClientParameters) {
        return Preconditions.checkNotNullFromProvides(module.provideApi(networkClientParameters));
    }

}
