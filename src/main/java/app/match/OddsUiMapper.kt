/*
 * Turns odds data into the UI model for odds buttons, choosing a two-button, three-button or empty
 * state from the kind of odds received.
 */
package app.match

import android.content.res.Resources
import app.betting.CalriRia
import app.betting.OddDetails
import app.betting.OddsState as OddsStateApi
import app.calriria.model.OddsButton
import app.calriria.model.OddsView.OddsState
import app.offers.CalriRiaUiModel
import app.resources6.StringResources

class OddsUiMapper(
    private val resources: Resources
) {

    /**
     * Redirect URL and bookie name come straight from the bookie, so both are null when it is
     * absent.
     */
    fun toOddsUi(calriRia: CalriRia): CalriRiaUiModel = CalriRiaUiModel(calriRia.toOddsState(), calriRia.bookie?.redirectUrl, calriRia.bookie?.name)

    private fun CalriRia.toOddsState(): OddsState {
        // An absent bookie or logo yields an empty string rather than null.
        val bookieLogoUrl = bookie?.logoUrl.orEmpty()

        // The three-button case adds the draw option as the last argument; the unavailable case
        // shows only a localized message.
        return when (val oddsData = oddsData) {
            is OddsStateApi.TwoButtonsAvailable -> OddsState.ActiveState.Two(
                oddsData.betType,
                oddsData.firstOption.toOddsPair(),
                oddsData.lastOption.toOddsPair(),
                bookieLogoUrl,
                oddsData.isButtonDisabled,
                0
            )
            is OddsStateApi.ThreeButtonsAvailable -> OddsState.ActiveState.Three(
                oddsData.betType,
                oddsData.firstOption.toOddsPair(),
                oddsData.lastOption.toOddsPair(),
                bookieLogoUrl,
                oddsData.isButtonDisabled,
                0,
                oddsData.draw.toOddsPair()
            )
            is OddsStateApi.Unavailable -> OddsState.Empty(resources.getString(StringResources.oddsUnavailable))
        }
    }

    private fun OddDetails.toOddsPair(): OddsButton =
        OddsButton(coefficient = value, text = label)
}
