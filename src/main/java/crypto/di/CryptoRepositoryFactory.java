/*
 * Supplies a CardDetailsFragmentFactory from PaymentsModule.provideFeeSource, which takes no
 * arguments. create wraps the constructor, and the instance get defers to the static get.
 */
package crypto.di;

import fee.mapping.CardDetailsFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoRepositoryFactory implements Factory<CardDetailsFragmentFactory> {
    private final PaymentsModule module;

    public static CardDetailsFragmentFactory get(PaymentsModule module) {
        // A null from provideFeeSource throws NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideFeeSource());
    }

    public CryptoRepositoryFactory(PaymentsModule module) {
        this.module = module;
    }

    public static CryptoRepositoryFactory create(PaymentsModule module) {
        return new CryptoRepositoryFactory(module);
    }

    @Override
    public CardDetailsFragmentFactory get() {
        return get(module);
    }
}
