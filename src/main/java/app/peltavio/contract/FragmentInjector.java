package app.peltavio.contract;

import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment;

/**
 * HiltBaseFragment.inject casts generatedComponent() to this type and calls it at most once per fragment.
 */
public interface FragmentInjector {
    void injectFragment(DashboardFragment fragment);
}
