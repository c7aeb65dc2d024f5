package app.suspended;

import com.fenretia.wallet.prepaid.ui.dashboard.suspended.PrepaidCardSuspendedFragment;

/**
 * Injector interface for PrepaidCardSuspendedFragment.
 */
public interface PrepaidCardSuspendedInjector {
  /**
   * Called by PrepaidCardSuspendedCydeTo.inject(), at most once per fragment instance.
   */
  void injectFragment(PrepaidCardSuspendedFragment fragment);
}
