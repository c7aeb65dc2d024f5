/*
 * One inject method taking DynamicSuppressAccountActivity. SuppressAccountBaseActivity casts its
 * generated component to this type before calling it.
 */
package com.fenretia.wallet.activation.ui.supressaccount;

public interface SuppressAccountComponent {
    void inject(DynamicSuppressAccountActivity activity);
}
