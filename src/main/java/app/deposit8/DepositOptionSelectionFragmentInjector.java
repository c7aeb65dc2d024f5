package app.deposit8;

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment;

/**
 * The base class casts generatedComponent() to this type, so a mismatch throws ClassCastException.
 */
public interface DepositOptionSelectionFragmentInjector {
  void inject(DepositOptionSelectionFragment fragment);
}
