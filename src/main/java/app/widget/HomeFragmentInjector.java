/*
 * Lets HiltHomeFragment inject a HomeFragment through its generated component, which it casts to
 * this interface and calls at most once per fragment.
 */
package app.widget;

import com.fenretia.wallet.dashboard.ui.home.HomeFragment;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}
