package app.inject.rentanex;

import com.fenretia.wallet.rentanex.ui.widget.dashboard.DashboardRentaNexFragment;

/**
 * The cast in inject() requires the object generatedComponent() returns to implement this.
 */
public interface DashboardRentaNexInjector {
    void inject(DashboardRentaNexFragment fragment);
}
