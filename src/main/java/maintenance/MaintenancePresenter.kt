/*
 * Presenter that records a maintenance-displayed analytics event every time its lifecycle owner
 * starts, on top of BasePresenter's start handling.
 */
package maintenance

import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.auth3.ProgressErrorView
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter

internal class MaintenancePresenter(
    presenterFacade: ModelProvider
) : BasePresenter<ProgressErrorView>(presenterFacade), MaintenanceContract {

    override fun onStart(owner: LifecycleOwner) {
        // super runs first, so the base start handling completes before the event is tracked.
        super.onStart(owner)

        AnalyticsTracker.trackEvent(getAnalyticsTracker(), "crypto_general_maintenance_displayed")
    }
}
