package contract

import app.auth3.ProgressErrorView

/**
 * View of the legacy maintenance screen.
 */
interface MaintenanceView : ProgressErrorView {
    /**
     * Closes the screen and every activity in its affinity.
     */
    fun closeApp()
}
