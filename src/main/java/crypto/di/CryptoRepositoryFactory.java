package crypto.di;

import fee.mapping.CardDetailsFragmentFactory;

import ur.d;
import ur.g;

public final class CryptoRepositoryFactory implements d<CardDetailsFragmentFactory> {
    /**
     * Takes no dependencies besides the module. Every call reaches provideFeeSource again.
     */
    public static CardDetailsFragmentFactory get(PaymentsModule module) {
        return g.d(module.provideFeeSource());
    }
}
