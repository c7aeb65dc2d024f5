/*
 * CancellationReasonActivityBase casts its generated component to this type and calls it once.
 */
package com.fenretia.wallet.prepaid.ui.cancel;

public interface CancellationReasonInjector {
    void injectCancellationReasonActivity(PrepaidCardCancellationReasonActivity prepaidCardCancellationReasonActivity);
}
