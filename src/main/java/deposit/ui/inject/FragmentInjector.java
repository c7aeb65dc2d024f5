package deposit.ui.inject;

import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment;

/**
 * InjectableFragment casts the result of generatedComponent() to this type to inject fragment members.
 */
public interface FragmentInjector {
    void injectFragment(DepositInstrumentsFragment depositFragment);
}
