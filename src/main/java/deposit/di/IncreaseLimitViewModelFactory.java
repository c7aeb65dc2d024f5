package deposit.di;

import com.fenretia.wallet.deposit.ui.DepositFlowProxy;
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity;
import app.deposit3.DepositLauncher;
import session.SessionStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IncreaseLimitViewModelFactory implements Factory<DepositLauncher> {
  private final DepositNetworkModule module;

  private final Provider<DepositFlowProxy> flowProxyProvider;

  private final Provider<IncreaseLimitActivity.Companion> increaseLimitCompanionProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public IncreaseLimitViewModelFactory(DepositNetworkModule module,
      Provider<DepositFlowProxy> flowProxyProvider,
      Provider<IncreaseLimitActivity.Companion> increaseLimitCompanionProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.flowProxyProvider = flowProxyProvider;
    this.increaseLimitCompanionProvider = increaseLimitCompanionProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public DepositLauncher get() {
    return proxyProvideIncreaseLimitController(module,
        flowProxyProvider.get(),
        increaseLimitCompanionProvider.get(),
        sessionStorageProvider.get());
  }

  /**
   * Assembles the DepositLauncher from the flow proxy, the increase-limit companion and session
   * storage, in the same order as the module method.
   */
  public static DepositLauncher proxyProvideIncreaseLimitController(
      DepositNetworkModule instance, DepositFlowProxy flowProxy,
      IncreaseLimitActivity.Companion increaseLimitCompanion, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncreaseLimitController(flowProxy, increaseLimitCompanion, sessionStorage));
  }
}
