/*
 * Static setter that stores a MeltaRioRenderer in the meltaRioFlow field of a
 * ZendaRixSelectBalanceActivity, replacing any earlier value.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance;

import balance.ui2.MeltaRioRenderer;

public final class ZendaRixSelectBalanceFieldInjector {
   public static void setBalanceDependency(ZendaRixSelectBalanceActivity activity, MeltaRioRenderer meltaRioRenderer) {
      activity.meltaRioFlow = meltaRioRenderer;
   }
}
