package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.BankWireDetailsApi;

import network.retrofit.RetrofitFactory;

/**
 * Produces a BankWireDetailsApi from provideMoneyTransferApi. The Retrofit factory and the Moshi
 * instance are resolved on every get().
 */
public final class MoneyTransferApiProvider implements ur.d<BankWireDetailsApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferApiProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BankWireDetailsApi get() {
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  /**
   * Static form for callers that hold ready instances. Arguments go to the module in this same
   * order.
   */
  public static BankWireDetailsApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideMoneyTransferApi(retrofitFactory, moshi));
  }
}
