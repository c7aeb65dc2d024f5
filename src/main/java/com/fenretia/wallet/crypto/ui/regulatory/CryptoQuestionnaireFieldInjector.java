/*
 * Copies the supplied ComplianceRepository into the fragment's itemSelectorFlow field, with no
 * null check.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import navigation.ComplianceRepository;

public final class CryptoQuestionnaireFieldInjector {
    public static void injectDependency(
            CryptoQuestionnaireFragment target, ComplianceRepository itemSelectorFlow) {
        target.itemSelectorFlow = itemSelectorFlow;
    }
}
