/*
 * DccFaqActivityBase casts its generated component to this type and calls it once.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq;

public interface DccFaqActivityInjector {
    void injectDccFaqActivity(PrepaidCardDccFaqActivity prepaidCardDccFaqActivity);
}
