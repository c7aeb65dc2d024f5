package deposit.ui.inject;

import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment;

/**
 * InjectableFragment casts the result of yM() to this type to inject fragment members.
 */
public interface FragmentInjector {
    void injectFragment(DepositInstrumentsFragment depositFragment);
}
