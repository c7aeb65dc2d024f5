package crypto.di;

import fee.mapping.PreviewFeeConfigurationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoConfigFactory implements Factory<PreviewFeeConfigurationMapper> {
    /**
     * Every call reaches providePreviewFeeMapper again. This class holds no state.
     */
    public static PreviewFeeConfigurationMapper get(PaymentsModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePreviewFeeMapper());
    }

}
