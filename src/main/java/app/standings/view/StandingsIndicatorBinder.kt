/*
 * Shows the standings indicator with a holder's statuses, or makes it INVISIBLE, still taking
 * layout space, when the holder is null.
 */
package app.standings.view

import android.view.View
import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView

internal fun StandingsIndicatorView.bindStatusHolder(statusHolder: StatusHolder?) {
    if (statusHolder == null) {
        this.visibility = View.INVISIBLE
    } else {
        this.visibility = View.VISIBLE
        updateStatus(statusHolder.status, statusHolder.secondaryStatus)
    }
}
