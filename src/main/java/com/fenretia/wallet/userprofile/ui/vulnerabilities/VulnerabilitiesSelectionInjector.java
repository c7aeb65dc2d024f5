package com.fenretia.wallet.userprofile.ui.vulnerabilities;

/**
 * generatedComponent() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface VulnerabilitiesSelectionInjector {
   void injectSelectionActivity(VulnerabilitiesSelectionActivity activity);
}
