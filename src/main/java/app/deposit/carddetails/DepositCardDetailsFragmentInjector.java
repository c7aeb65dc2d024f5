/*
 * The interface the generated component is cast to in DepositCardDetailsCydeTo.inject. Its single
 * method is called once with the fragment to inject it.
 */
package app.deposit.carddetails;

import com.fenretia.wallet.deposit.ui.carddetails.DepositCardDetailsFragment;

public interface DepositCardDetailsFragmentInjector {
    void injectDepositCardDetailsFragment(DepositCardDetailsFragment depositCardDetailsFragment);
}
