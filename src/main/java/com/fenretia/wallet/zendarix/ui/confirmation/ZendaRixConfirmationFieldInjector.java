/*
 * Static setters that assign a MeltaRioRenderer to meltaRioFlow and a DepositLauncher to
 * depositFlow on a ZendaRixConfirmationActivity, overwriting any earlier value.
 */
package com.fenretia.wallet.zendarix.ui.confirmation;

import balance.ui2.MeltaRioRenderer;
import app.deposit3.DepositLauncher;

public final class ZendaRixConfirmationFieldInjector {
   public static void setBalanceDependency(ZendaRixConfirmationActivity activity, MeltaRioRenderer meltaRioRenderer) {
      activity.meltaRioFlow = meltaRioRenderer;
   }

   public static void setCheckoutDependency(ZendaRixConfirmationActivity activity, DepositLauncher depositLauncher) {
      activity.depositFlow = depositLauncher;
   }
}
