package com.fenretia.wallet.risk.ui.complianceform;

import navigation.ComplianceRepository;

/**
 * Assigns directly without a null check, so complianceRepository must stay visible within this
 * package.
 */
public final class ComplianceFormActivityInjection {
    /**
     * Injects the {@code complianceRepository} dependency.
     *
     * @param activity the activity that requests injection.
     * @param complianceRepository an injected dependency.
     */
    public static void injectDependency(
            ComplianceFormActivity activity, ComplianceRepository complianceRepository) {
        activity.itemSelectorFlow = complianceRepository;
    }
}
