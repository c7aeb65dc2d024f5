/*
 * Builds a new CardStatusParams on each get() call, taking a WalletAccountRepository from the
 * stored provider; newInstance does the same construction when the caller already has the
 * repository.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardStatusParamsFactory implements Factory<CardStatusParams> {
    private final Provider<WalletAccountRepository> walletAccountRepositoryProvider;

    public CardStatusParamsFactory(Provider<WalletAccountRepository> provider) {
        this.walletAccountRepositoryProvider = provider;
    }

    public static CardStatusParamsFactory create(Provider<WalletAccountRepository> provider) {
        return new CardStatusParamsFactory(provider);
    }

    public static CardStatusParams newInstance(WalletAccountRepository walletAccountRepository) {
        return new CardStatusParams(walletAccountRepository);
    }

    @Override
    public CardStatusParams get() {
        // The provider is asked again on every call, so each result gets whatever repository the
        // provider returns at that time.
        return newInstance(this.walletAccountRepositoryProvider.get());
    }
}
