package com.fenretia.wallet.crypto.ui.recurringorders;

/**
 * Custom dependency injector for recurring orders screen.
 */
public interface RecurringOrdersActivityInjector {
    /**
     * Called at most once per activity instance, from
     * HiltBaseRecurringOrdersActivity.injectMembers.
     */
    void injectRecurringOrdersActivity(CryptoRecurringOrdersActivity activity);
}
