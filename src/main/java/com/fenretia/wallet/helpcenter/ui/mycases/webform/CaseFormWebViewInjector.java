/*
 * Declares the call that injects a CaseFormWebViewActivity's fields.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.webform;

public interface CaseFormWebViewInjector {
    void injectCaseFormWebViewActivity(CaseFormWebViewActivity parameter);
}
