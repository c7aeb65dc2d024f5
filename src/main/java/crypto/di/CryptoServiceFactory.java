package crypto.di;

import com.fenretia.wallet.networking.NetworkClient;

import payment.instrument.api.PaymentInstrumentApi;

import ur.d;
import ur.g;

public final class CryptoServiceFactory implements d<PaymentInstrumentApi> {
    /**
     * Network parameters go straight to provideApi. The caller must build them first.
     */
    public static PaymentInstrumentApi get(PaymentsModule module,
                                           NetworkClient.NetworkClientParameters networkClientParameters) {
        return g.d(module.provideApi(networkClientParameters));
    }

}
