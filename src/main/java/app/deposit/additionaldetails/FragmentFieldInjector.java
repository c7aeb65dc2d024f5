/*
 * Assigns a ContractFactory to the searchFlow field of an AdditionalDetailsFragment; the static
 * method does nothing else.
 */
package app.deposit.additionaldetails;

import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment;

import app.contracts.ContractFactory;

/** Field injector for {@link AdditionalDetailsFragment}. */
public final class FragmentFieldInjector {

    public static void injectFragmentField(AdditionalDetailsFragment fragment, ContractFactory analyticsManager) {
        fragment.searchFlow = analyticsManager;
    }
}
