package deposit.cvv;

import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectFragment fails.
 */
public interface DepositCvvFragmentInjector {
	void injectDepositCvvFragment(DepositCvvFragment depositCvvFragment);
}
