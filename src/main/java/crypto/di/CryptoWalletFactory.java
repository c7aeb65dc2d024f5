package crypto.di;

import fee.mapping.FeeConfigurationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoWalletFactory implements Factory<FeeConfigurationMapper> {
    /**
     * No arguments beyond the module. This class keeps nothing between calls.
     */
    public static FeeConfigurationMapper get(PaymentsModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentOptionFeeMapper());
    }

}
