/*
 * Dagger factory obtaining MoneyTransferGeneralMaintenanceActivity.Companion from
 * MoneyTransferModule.provideMaintenanceActivityCompanion, with the module as its only dependency.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.ui.maintenance.MoneyTransferGeneralMaintenanceActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferMaintenanceCompanionProvider implements Factory<MoneyTransferGeneralMaintenanceActivity.Companion> {
  private final MoneyTransferModule module;

  public MoneyTransferMaintenanceCompanionProvider(MoneyTransferModule module) {
    this.module = module;
  }

  @Override
  public MoneyTransferGeneralMaintenanceActivity.Companion get() {
    // No cached value: each call goes back to the module through the static provide, so the module
    // decides whether the companion is shared.
    return provide(module);
  }

  public static MoneyTransferGeneralMaintenanceActivity.Companion provide(MoneyTransferModule instance) {
    // A null companion is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMaintenanceActivityCompanion());
  }
}
