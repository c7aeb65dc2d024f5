/*
 * Pairs a required standings status with an optional secondary one for the indicator binder.
 */
package app.standings.view

import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView

data class StatusHolder(
    val status: StandingsIndicatorView.StandingsStatus,
    val secondaryStatus: StandingsIndicatorView.StandingsStatus?
)
