/*
 * Builds the odds data for a match from an odds response, gated by the match's time status and a
 * remote config flag. mapOddsInfo first asks the match status mapper whether the match is past,
 * then checks the config and the response. Only after those checks does it combine a Bookie with
 * an OddsState derived from the metadata options. The bookie's redirect URL is reused to decide
 * whether the odds buttons are disabled.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.Bookie
import app.betting.CalriRia
import app.betting.OddDetails
import app.betting.OddsState
import app.betting.TimeStatus

import app.elsato.mapper.MatchStatusMapper as MatchStatusResponseMapper

import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.BookieResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.OddsInfoResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.OddsMetadataResponse
import com.fenretia.wallet.elsato.data.network.model.dashboard.OddsOptionResponse
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig

class OddsInfoResponseMapper(
    private val remoteConfig: ElsaToRemoteConfig,
    private val matchStatusResponseMapper: MatchStatusResponseMapper
) {

    /**
     * The conditions run left to right, so the status mapper is called even when the response is
     * null. A past match, a disabled flag or a null response each yield null.
     */
    fun mapOddsInfo(response: OddsInfoResponse?, matchStatusResponse: MatchStatusResponse): CalriRia? =
        if (isPast(matchStatusResponse).not() && remoteConfig.isOddsMobileEnabled() && response != null) {
            CalriRia(
                bookie = response.bookie.mapBookie(),
                oddsData = response.metadata.mapMetadata(response.bookie?.redirectUrl)
            )
        } else {
            null
        }

    private fun isPast(matchStatusResponse: MatchStatusResponse) =
        matchStatusResponseMapper.map(matchStatusResponse).timeStatus == TimeStatus.PAST

    /**
     * A null bookie still yields a Bookie with an empty name and image URL and a null redirect
     * URL.
     */
    private fun BookieResponse?.mapBookie(): Bookie =
        Bookie(this?.name ?: "", this?.imageUrl ?: "", this?.redirectUrl)

    /**
     * Both button states mark the buttons disabled when redirectUrl is null or empty.
     */
    private fun OddsMetadataResponse?.mapMetadata(redirectUrl: String?): OddsState =
        when {
            // Three buttons are chosen whenever HOME, AWAY and DRAW are all present, even if there
            // are extra options. The first lookups cannot fail because hasAllOptions has already
            // confirmed each name.
            this != null && this.options.hasAllOptions() -> OddsState.ThreeButtonsAvailable(
                betType = title,
                firstOption = options.first { it.name == "HOME" }.mapOption(),
                lastOption = options.first { it.name == "AWAY" }.mapOption(),
                draw = options.first { it.name == "DRAW" }.mapOption(),
                isButtonDisabled = redirectUrl.isNullOrEmpty()
            )

            // Exactly two options without the full set map by position: index 0 becomes the first
            // button and index 1 the last. Any other count, or null metadata, gives Unavailable.
            this != null && this.options.size == 2 -> OddsState.TwoButtonsAvailable(
                betType = title,
                firstOption = options[0].mapOption(),
                lastOption = options[1].mapOption(),
                isButtonDisabled = redirectUrl.isNullOrEmpty()
            )

            else -> OddsState.Unavailable
        }

    /**
     * Names are compared as a set, so duplicates and extra names are ignored. For example, the
     * names HOME, DRAW, HOME give false because AWAY is missing.
     */
    private fun List<OddsOptionResponse>.hasAllOptions(): Boolean {
        val posibleOptionNames = setOf(
            "HOME", "AWAY", "DRAW"
        )
        val incomingOptionNames = this.map { it.name }.toSet()
        return posibleOptionNames.all { it in incomingOptionNames}
    }

    /**
     * HOME, AWAY and DRAW become the labels 1, 2 and X, and any other name is used unchanged.
     */
    private fun OddsOptionResponse.mapOption(): OddDetails =
        OddDetails(
            label = when (this.name) {
                "HOME" -> SPORTS_CORNER_1_PICK
                "AWAY" -> SPORTS_CORNER_2_PICK
                "DRAW" -> SPORTS_CORNER_X_PICK
                else -> this.name
            },
            value = this.value
        )

    companion object {
        private const val SPORTS_CORNER_1_PICK = "1"
        private const val SPORTS_CORNER_2_PICK = "2"
        private const val SPORTS_CORNER_X_PICK = "X"
    }
}
