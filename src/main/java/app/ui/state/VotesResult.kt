/*
 * Parcelable result of loading votes: NotInitialized before any load, then Loaded as either
 * Success with optional statistics and filters, or Error holding the thrown cause.
 */
package app.ui.state

import android.os.Parcelable
import app.betting.VotesHistoryFilters
import app.betting.VotesStatistics
import kotlinx.parcelize.Parcelize

sealed class VotesResult : Parcelable {

    @Parcelize
    data object NotInitialized : VotesResult()

    sealed class Loaded : VotesResult() {
        @Parcelize
        data class Success(
            val votesStatistics: VotesStatistics?,
            val filters: VotesHistoryFilters
        ) : Loaded()

        @Parcelize
        data class Error(val t: Throwable) : Loaded()
    }
}
