package quabedor;

import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment;

/**
 * Injects the dependencies of {@link PrepaidCardIsOnTheWayFragment}.
 */
public interface FragmentInjector {
    /**
     * The caller passes the fragment through an unchecked cast.
     */
    void injectFragment(PrepaidCardIsOnTheWayFragment uncheckedFragment);
}
