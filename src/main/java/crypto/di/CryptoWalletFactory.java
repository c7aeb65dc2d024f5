/*
 * Supplies a FeeConfigurationMapper from PaymentsModule.providePaymentOptionFeeMapper, which takes
 * no arguments. create wraps the constructor, and the instance get defers to the static get.
 */
package crypto.di;

import fee.mapping.FeeConfigurationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoWalletFactory implements Factory<FeeConfigurationMapper> {
    private final PaymentsModule module;

    public static FeeConfigurationMapper get(PaymentsModule module) {
        // A null from the module throws NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.providePaymentOptionFeeMapper());
    }

    public CryptoWalletFactory(PaymentsModule module) {
        this.module = module;
    }

    public static CryptoWalletFactory create(PaymentsModule module) {
        return new CryptoWalletFactory(module);
    }

    @Override
    public FeeConfigurationMapper get() {
        return get(module);
    }
}
