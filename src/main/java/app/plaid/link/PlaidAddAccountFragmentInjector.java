package app.plaid.link;

import com.fenretia.wallet.plaid.ui.addaccount.PlaidAddAccountFragment;

/**
 * Called from HiltInjectedFragment.inject() at most once per fragment instance.
 */
public interface PlaidAddAccountFragmentInjector {
    void injectPlaidAddAccountFragment(PlaidAddAccountFragment fragment);
}
