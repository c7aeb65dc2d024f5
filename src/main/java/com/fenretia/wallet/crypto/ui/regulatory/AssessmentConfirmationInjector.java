/*
 * Contract for injecting a CryptoAssessmentCompletedConfirmationFragment's dependencies through
 * one call.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

public interface AssessmentConfirmationInjector {
    void injectConfirmationFragment(CryptoAssessmentCompletedConfirmationFragment fragment);
}
