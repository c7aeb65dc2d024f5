/*
 * Declares the call that injects a CaseStatusDescriptionsActivity's fields.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.status;

public interface CaseStatusInjector {
    void injectCaseStatusDescriptionsActivity(CaseStatusDescriptionsActivity parameter);
}
