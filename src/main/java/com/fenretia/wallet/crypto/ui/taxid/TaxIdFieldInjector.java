/*
 * Static helpers that assign dependencies to TaxIdActivity fields.
 */
package com.fenretia.wallet.crypto.ui.taxid;

import kyc.navigation.SearchPermissionLauncher;

import app.contracts.ContractFactory;

public final class TaxIdFieldInjector {

    public static void injectPresenterDependency(TaxIdActivity activity,
            SearchPermissionLauncher searchPermissionLauncher) {
        // The SearchPermissionLauncher is stored in riskFlow, not in a field named after it.
        activity.riskFlow = searchPermissionLauncher;
    }

    public static void injectProviderDependency(TaxIdActivity activity, ContractFactory contractFactory) {
        // The ContractFactory is stored in searchFlow.
        activity.searchFlow = contractFactory;
    }

}
