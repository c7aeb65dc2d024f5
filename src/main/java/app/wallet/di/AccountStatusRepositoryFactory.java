package app.wallet.di;

import com.fenretia.wallet.commons.domain.repository.AccountStatusKycHelper;

import session.SessionStateChecker;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Module method result is passed through Preconditions.checkNotNullFromProvides before being returned; this factory only forwards
 * the helper.
 */
public final class AccountStatusRepositoryFactory implements Factory<SessionStateChecker> {
  public static SessionStateChecker provideAccountStatusHelper(WalletDataModule instance,
      AccountStatusKycHelper accountStatusKycHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatusHelper(accountStatusKycHelper));
  }
}
