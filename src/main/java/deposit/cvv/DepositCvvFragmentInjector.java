package deposit.cvv;

import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment;

/**
 * The object returned by yM() must implement this, or the cast in injectFragment fails.
 */
public interface DepositCvvFragmentInjector {
	void injectDepositCvvFragment(DepositCvvFragment depositCvvFragment);
}
