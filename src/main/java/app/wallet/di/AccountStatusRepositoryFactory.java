package app.wallet.di;

import com.fenretia.wallet.commons.domain.repository.AccountStatusKycHelper;

import session.SessionStateChecker;

/**
 * Module method result is passed through ur.g.d before being returned; this factory only forwards
 * the helper.
 */
public final class AccountStatusRepositoryFactory implements ur.d<SessionStateChecker> {
  public static SessionStateChecker provideAccountStatusHelper(WalletDataModule instance,
      AccountStatusKycHelper accountStatusKycHelper) {
    return ur.g.d(instance.provideAccountStatusHelper(accountStatusKycHelper));
  }
}
