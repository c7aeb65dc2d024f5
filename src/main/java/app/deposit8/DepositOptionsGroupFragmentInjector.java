package app.deposit8;

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment;

/**
 * The base class casts generatedComponent() to this type, so a mismatch throws ClassCastException.
 */
public interface DepositOptionsGroupFragmentInjector {
  void inject(DepositOptionsGroupFragment fragment);
}
