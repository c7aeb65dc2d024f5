/*
 * Component contract for injecting members into a DepositAmountFragment.
 */
package app.deposit;

import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment;

public interface DepositAmountFragmentInjector {
    void injectDepositAmountFragment(DepositAmountFragment depositAmountFragment);
}
