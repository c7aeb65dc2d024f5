/*
 * Injection target that BaseDepositAddCardFragment casts its component to.
 */
package addcard;

import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardFragment;

public interface DepositAddCardFragmentInjector {
    void injectDepositAddCardFragment(DepositAddCardFragment depositAddCardFragment);
}
