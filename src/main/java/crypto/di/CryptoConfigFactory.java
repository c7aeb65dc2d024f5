package crypto.di;

import fee.mapping.PreviewFeeConfigurationMapper;

import ur.d;
import ur.g;

public final class CryptoConfigFactory implements d<PreviewFeeConfigurationMapper> {
    /**
     * Every call reaches providePreviewFeeMapper again. This class holds no state.
     */
    public static PreviewFeeConfigurationMapper get(PaymentsModule module) {
        return g.d(module.providePreviewFeeMapper());
    }

}
