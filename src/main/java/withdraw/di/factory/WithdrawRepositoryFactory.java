/*
 * Creates the WithdrawAddCardRepository by passing an AddCardApi and an AddCardRequestMapper to
 * WithdrawModule.createAddCardRepository. Dagger's Preconditions.checkNotNull throws a
 * NullPointerException if the module returns null.
 */
package withdraw.di.factory;

import app.cards.AddCardApi;
import app.wallet.mapping.AddCardRequestMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import withdraw.addcard.WithdrawAddCardRepository;

public final class WithdrawRepositoryFactory implements Factory<WithdrawAddCardRepository> {
  public static WithdrawAddCardRepository provideWithdrawRepository(WithdrawModule instance,
      AddCardApi addCardApi, AddCardRequestMapper addCardRequestMapper) {
    return Preconditions.checkNotNull(instance.createAddCardRepository(addCardApi, addCardRequestMapper));
  }
}
