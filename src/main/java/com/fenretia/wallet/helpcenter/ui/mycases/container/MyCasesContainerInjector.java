/*
 * Declares the single call that injects fields into a MyCasesContainerActivity.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container;

public interface MyCasesContainerInjector {
    void injectMyCasesContainerActivity(MyCasesContainerActivity parameter);
}
