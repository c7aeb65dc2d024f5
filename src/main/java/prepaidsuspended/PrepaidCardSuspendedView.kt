package prepaidsuspended

import app.auth3.ProgressErrorView

/**
 * View of the suspended prepaid-card state: the toolbar, the suspended state and closing.
 */
interface PrepaidCardSuspendedView : ProgressErrorView {
    fun setUpToolbar()
    fun showSuspendedState(suspendedMessage: String)
    fun close()
}
