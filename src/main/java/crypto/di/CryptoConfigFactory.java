/*
 * Supplies a PreviewFeeConfigurationMapper from PaymentsModule.providePreviewFeeMapper, which
 * takes no arguments. create is a static shorthand for the constructor, and the instance get
 * defers to the static get.
 */
package crypto.di;

import fee.mapping.PreviewFeeConfigurationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoConfigFactory implements Factory<PreviewFeeConfigurationMapper> {
    private final PaymentsModule module;

    public static PreviewFeeConfigurationMapper get(PaymentsModule module) {
        // A null from the module throws NullPointerException here rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(module.providePreviewFeeMapper());
    }

    public CryptoConfigFactory(PaymentsModule module) {
        this.module = module;
    }

    public static CryptoConfigFactory create(PaymentsModule module) {
        return new CryptoConfigFactory(module);
    }

    @Override
    public PreviewFeeConfigurationMapper get() {
        return get(module);
    }
}
