/*
 * One-method interface whose implementor is handed a PrepaidCardPendingRejectedFragment to inject.
 */
package prepaidpendingrejected;

import com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected.PrepaidCardPendingRejectedFragment;

public interface PendingRejectedFragmentInjector {
    void injectPendingRejectedFragment(PrepaidCardPendingRejectedFragment fragment);
}
