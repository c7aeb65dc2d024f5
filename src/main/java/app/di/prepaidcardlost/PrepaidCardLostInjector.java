/*
 * Component contract the base fragment casts to when injecting PrepaidCardLostFragment.
 */
package app.di.prepaidcardlost;

import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment;

public interface PrepaidCardLostInjector {
    void injectFragment(PrepaidCardLostFragment fragment);
}
