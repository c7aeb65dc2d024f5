/*
 * Contract for injecting a CryptoAssessmentCompletedAcknowledgementFragment's dependencies through
 * one call.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

public interface AssessmentAcknowledgementInjector {
    void injectAcknowledgementFragment(CryptoAssessmentCompletedAcknowledgementFragment fragment);
}
