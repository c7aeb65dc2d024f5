/*
 * ReplaceDamagedActivityBase casts its generated component to this type and calls it once.
 */
package com.fenretia.wallet.prepaid.ui.damaged;

public interface ReplaceDamagedActivityInjector {
    void injectReplaceDamagedActivity(PrepaidCardReplaceDamagedActivity prepaidCardReplaceDamagedActivity);
}
