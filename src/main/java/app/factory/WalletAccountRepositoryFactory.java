/*
 * Builds a new WalletAccountRepository with no arguments on every get() call; this singleton
 * factory caches nothing, so any sharing of one repository has to come from outside this class.
 */
package app.factory;

import dagger.internal.Factory;

public final class WalletAccountRepositoryFactory implements Factory<WalletAccountRepository> {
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
