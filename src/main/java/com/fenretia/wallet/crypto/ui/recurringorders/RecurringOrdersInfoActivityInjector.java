package com.fenretia.wallet.crypto.ui.recurringorders;

/**
 * Custom dependency injector for recurring orders info screen.
 */
public interface RecurringOrdersInfoActivityInjector {
    /**
     * Called at most once per activity instance, from
     * HiltBaseRecurringOrdersInfoActivity.injectMembers.
     */
    void injectRecurringOrdersInfoActivity(CryptoRecurringOrdersInfoActivity activity);
}
