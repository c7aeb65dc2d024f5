package app.hilt;

import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment;

/**
 * Implemented by the object from generatedComponent(); called at most once per fragment.
 */
public interface RafDashboardInjector {
    void inject(RafDashboardFragment rafDashboardFragment);
}
