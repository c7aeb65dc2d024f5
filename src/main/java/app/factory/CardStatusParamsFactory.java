package app.factory;

import ur.d;

/**
 * Each get() fetches a repository from the provider and wraps it in a new CardStatusParams;
 * nothing is cached.
 */
public final class CardStatusParamsFactory implements d<CardStatusParams> {
    private final ur.h_2<WalletAccountRepository> walletAccountRepositoryProvider;

    public CardStatusParamsFactory(ur.h_2<WalletAccountRepository> provider) {
        this.walletAccountRepositoryProvider = provider;
    }

    public static CardStatusParamsFactory create(ur.h_2<WalletAccountRepository> provider) {
        return new CardStatusParamsFactory(provider);
    }

    public static CardStatusParams newInstance(WalletAccountRepository walletAccountRepository) {
        return new CardStatusParams(walletAccountRepository);
    }

    @Override
    public CardStatusParams get() {
        return newInstance(this.walletAccountRepositoryProvider.get());
    }
}
