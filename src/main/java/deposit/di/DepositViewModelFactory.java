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
import javax.inject.Provider;

public final class DepositViewModelFactory implements Factory<DepositDataSource> {
  private final DepositNetworkModule module;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<DepositOptionsRepository> depositOptionsRepositoryProvider;

  private final Provider<CardTypeMapper> cardTypeMapperProvider;

  private final Provider<WalletAccountRepository> walletAccountRepositoryProvider;

  private final Provider<DepositOptionTypeResolver> depositResolverProvider;

  private final Provider<DepositOptionNameMapper> cardNameProviderProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public DepositViewModelFactory(DepositNetworkModule module,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<DepositOptionsRepository> depositOptionsRepositoryProvider,
      Provider<CardTypeMapper> cardTypeMapperProvider,
      Provider<WalletAccountRepository> walletAccountRepositoryProvider,
      Provider<DepositOptionTypeResolver> depositResolverProvider,
      Provider<DepositOptionNameMapper> cardNameProviderProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.depositOptionsRepositoryProvider = depositOptionsRepositoryProvider;
    this.cardTypeMapperProvider = cardTypeMapperProvider;
    this.walletAccountRepositoryProvider = walletAccountRepositoryProvider;
    this.depositResolverProvider = depositResolverProvider;
    this.cardNameProviderProvider = cardNameProviderProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public DepositDataSource get() {
    return proxyProvideDepositPresenter(module,
        bankRepositoryProvider.get(),
        depositOptionsRepositoryProvider.get(),
        cardTypeMapperProvider.get(),
        walletAccountRepositoryProvider.get(),
        depositResolverProvider.get(),
        cardNameProviderProvider.get(),
        sessionStorageProvider.get());
  }

  /**
   * Seven collaborators are forwarded to provideDepositPresenter in declaration order.
   * depositResolver and cardNameProvider carry the type resolver and the option name mapper, and
   * the result is the DepositDataSource.
   */
  public static DepositDataSource proxyProvideDepositPresenter(DepositNetworkModule instance,
      BankRepository bankRepository, DepositOptionsRepository depositOptionsRepository,
      CardTypeMapper cardTypeMapper, WalletAccountRepository walletAccountRepository,
      DepositOptionTypeResolver depositResolver, DepositOptionNameMapper cardNameProvider,
      SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositPresenter(bankRepository, depositOptionsRepository, cardTypeMapper, walletAccountRepository, depositResolver, cardNameProvider, sessionStorage));
  }
}
