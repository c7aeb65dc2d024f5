package prepaidpending

import app.auth3.ProgressErrorView

/**
 * View of the pending prepaid-card state.
 */
interface PrepaidCardPendingView : ProgressErrorView {
    fun showPendingState()
}
