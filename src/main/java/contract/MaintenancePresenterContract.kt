package contract

import app.mvp.MvpPresenter

/**
 * Presenter of the legacy maintenance screen.
 */
interface MaintenancePresenterContract : MvpPresenter<MaintenanceView> {
    /**
     * Invoked when back is pressed on the maintenance screen.
     */
    fun onMaintenanceRequired()
}
