/*
 * Declares the call that injects a CreateCaseActivity's fields from the component.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.create;

public interface CreateCaseInjector {
    void injectCreateCaseActivity(CreateCaseActivity parameter);
}
