package crypto.di;

import fee.mapping.FeeConfigurationMapper;

import ur.d;
import ur.g;

public final class CryptoWalletFactory implements d<FeeConfigurationMapper> {
    /**
     * No arguments beyond the module. This class keeps nothing between calls.
     */
    public static FeeConfigurationMapper get(PaymentsModule module) {
        return g.d(module.providePaymentOptionFeeMapper());
    }

}
