/*
 * Declares the call that injects a CaseDetailsActivity's fields.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.details;

public interface CaseDetailsInjector {
    void injectCaseDetailsActivity(CaseDetailsActivity parameter);
}
