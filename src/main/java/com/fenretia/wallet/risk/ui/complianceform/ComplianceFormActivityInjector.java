package com.fenretia.wallet.risk.ui.complianceform;

/**
 * BaseComplianceFormActivity casts generatedComponent() to this type and calls it once.
 */
public interface ComplianceFormActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(ComplianceFormActivity activity);
}
