/*
 * Builds a DepositDataSource through the module's provideDepositPresenter from seven dependencies:
 * repositories, mappers, a resolver and session storage. The module decides how they are combined.
 */
package deposit.di;

import app.cardtype.CardTypeMapper;
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository;
import app.deposit3.DepositDataSource;
import app.deposit2.DepositOptionNameMapper;
import deposit4.DepositOptionTypeResolver;
import deposit5.BankRepository;
import session.SessionStorage;
import session.WalletAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositViewModelFactory implements Factory<DepositDataSource> {

  public static DepositDataSource proxyProvideDepositPresenter(DepositNetworkModule instance,
      BankRepository bankRepository, DepositOptionsRepository depositOptionsRepository,
      CardTypeMapper cardTypeMapper, WalletAccountRepository walletAccountRepository,
      DepositOptionTypeResolver depositResolver, DepositOptionNameMapper cardNameProvider,
      SessionStorage sessionStorage) {
    // The dependencies go through unchanged and in parameter order. A null result fails here with
    // NullPointerException rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositPresenter(bankRepository, depositOptionsRepository, cardTypeMapper, walletAccountRepository, depositResolver, cardNameProvider, sessionStorage));
  }
}
