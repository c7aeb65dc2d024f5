package com.fenretia.wallet.crypto.ui.recurringorders;

/**
 * Custom dependency injector for recurring orders info page.
 */
public interface RecurringOrdersInfoFragmentInjector {
    /**
     * Called at most once per fragment instance, from
     * HiltBaseRecurringOrdersInfoFragment.injectFragment.
     */
    void injectInfoPageFragment(CryptoRecurringOrdersInfoPageFragment fragment);
}
