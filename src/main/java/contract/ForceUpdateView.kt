package contract

import app.auth3.ProgressErrorView

/**
 * View of the legacy forced-update screen.
 */
interface ForceUpdateView : ProgressErrorView {
    /**
     * Opens the app's store listing.
     */
    fun openPlayStore()
}
