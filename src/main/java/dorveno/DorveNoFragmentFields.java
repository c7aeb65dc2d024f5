/*
 * Assigns the injected Navigator to the fragment's dashboardFlow field by plain assignment.
 */
package dorveno;

import app.navigation.Navigator;

import com.fenretia.wallet.loyalty.ui.dorveno.DorveNoFragment;

public final class DorveNoFragmentFields {
    public static void setDorveNoDependency(DorveNoFragment instance, Navigator dorveNoDependency) {
        instance.dashboardFlow = dorveNoDependency;
    }
}
