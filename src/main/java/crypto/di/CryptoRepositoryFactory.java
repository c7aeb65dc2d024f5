package crypto.di;

import fee.mapping.CardDetailsFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoRepositoryFactory implements Factory<CardDetailsFragmentFactory> {
    /**
     * Takes no dependencies besides the module. Every call reaches provideFeeSource again.
     */
    public static CardDetailsFragmentFactory get(PaymentsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFeeSource());
    }
}
