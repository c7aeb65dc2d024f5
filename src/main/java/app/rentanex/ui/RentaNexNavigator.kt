/*
 * Places the lite RentaNex dashboard into a container and supplies the full dashboard fragment on
 * request.
 */
package app.rentanex.ui

import androidx.fragment.app.FragmentManager
import app.compliance.ui.FragmentSlot
import com.fenretia.wallet.rentanex.ui.widget.dashboard.DashboardRentaNexFragment
import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexFragment

class RentaNexNavigator : FragmentSlot {

    override fun showIn(fragmentManager: FragmentManager, containerViewId: Int) {
        // commitNow runs the replace synchronously, so the fragment is attached when this returns.
        // Android does not allow addToBackStack with commitNow.
        fragmentManager.beginTransaction()
            .replace(containerViewId, LiteDashboardRentaNexFragment.newInstance())
            .commitNow()
    }

    /**
     * Returns a new instance on every call, separate from the fragment placed by showIn.
     */
    override fun getFragment(): DashboardRentaNexFragment {
        return DashboardRentaNexFragment.newInstance()
    }
}
