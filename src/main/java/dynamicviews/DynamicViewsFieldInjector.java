/*
 * Static setters that store the two injected flow dependencies in the dynamic views fragment, each
 * overwriting its field.
 */
package dynamicviews;

import kyc.navigation.SearchPermissionLauncher;
import app.contracts.ContractFactory;

import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment;

public final class DynamicViewsFieldInjector {
    /**
     * A SearchPermissionLauncher goes into riskFlow; the ContractFactory below goes into
     * searchFlow.
     */
    public static void injectRiskFlow(DynamicViewsFragment dynamicViewsFragment, SearchPermissionLauncher searchPermissionLauncher) {
        dynamicViewsFragment.riskFlow = searchPermissionLauncher;
    }

    public static void injectSearchFlow(DynamicViewsFragment dynamicViewsFragment, ContractFactory contractFactory) {
        dynamicViewsFragment.searchFlow = contractFactory;
    }
}
