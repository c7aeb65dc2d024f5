package prepaidpendingrejected

import app.auth3.ProgressErrorView

/**
 * View of the pending-rejected prepaid-card state: the toolbar, the rejected state and closing.
 */
interface PrepaidCardPendingRejectedView : ProgressErrorView {
    fun setUpToolbar()
    fun showPendingRejectedState()
    fun close()
}
