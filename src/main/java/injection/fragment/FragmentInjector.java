/*
 * Injection hook that HiltBaseFragment calls on its generated component, cast to this type.
 */
package injection.fragment;

import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountFragment;

public interface FragmentInjector {
    void injectFragment(PlaidAddingBankAccountFragment fragment);
}
