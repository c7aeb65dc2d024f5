/*
 * Single-method interface through which the generated component injects
 * PrepaidCardPendingFragment.
 */
package app.rentanex.presenter;

import com.fenretia.wallet.prepaid.ui.dashboard.pending.PrepaidCardPendingFragment;

public interface PendingFragmentInjector {
    void injectPendingFragment(PrepaidCardPendingFragment fragment);
}
