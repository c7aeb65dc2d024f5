package app.factory;

import ur.d;

/**
 * Stateless, so one shared INSTANCE serves all callers; every get() returns a new
 * WalletAccountRepository.
 */
public final class WalletAccountRepositoryFactory implements d<WalletAccountRepository> {
    private static final WalletAccountRepositoryFactory INSTANCE = new WalletAccountRepositoryFactory();

    public static WalletAccountRepositoryFactory getInstance() {
        return INSTANCE;
    }

    public static WalletAccountRepository newInstance() {
        return new WalletAccountRepository();
    }

    @Override
    public WalletAccountRepository get() {
        return newInstance();
    }
}
