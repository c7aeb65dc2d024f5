package deposit.bankoptions;

import com.fenretia.wallet.deposit.ui.bankoptions.DepositBankOptionsFragment;

/**
 * Injector interface for DepositBankOptionsFragment.
 */
public interface DepositBankOptionsInjector {
  /**
   * Called by DepositBankOptionsCydeTo.inject(), at most once per fragment instance.
   */
  void injectFragment(DepositBankOptionsFragment fragment);
}
