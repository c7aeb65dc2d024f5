/*
 * The injection entry point that the generated component provides for the watchlist widget;
 * HiltWatchlistFragment casts its component to this type and calls it once.
 */
package app.sort;

import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment;

public interface WatchlistFragmentInjector {
  void injectWatchlistFragment(CryptoWatchlistWidgetFragment fragment);
}
