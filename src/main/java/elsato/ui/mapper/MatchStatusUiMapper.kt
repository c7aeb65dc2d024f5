/*
 * Maps a match's domain time status to the status the UI displays.
 */
package elsato.ui.mapper

import app.betting.TimeStatus
import app.matchdetails.MatchStatus

class MatchStatusUiMapper {

    fun toUiModel(status: TimeStatus): MatchStatus = when (status) {
        TimeStatus.FUTURE -> MatchStatus.FUTURE
        TimeStatus.LIVE -> MatchStatus.LIVE
        TimeStatus.ABNORMAL -> MatchStatus.PROBLEM
        // Unknown statuses are shown as past, the same as finished matches.
        TimeStatus.PAST,
        TimeStatus.UNKNOWN -> MatchStatus.PAST
    }
}
