package app.betting

/**
 * The odds block of a match: two or three pick buttons under a bet type, or nothing.
 */
sealed class OddsState {
    data class TwoButtonsAvailable(
        val betType: String,
        val firstOption: OddDetails,
        val lastOption: OddDetails,
        val isButtonDisabled: Boolean
    ) : OddsState()

    data class ThreeButtonsAvailable(
        val betType: String,
        val firstOption: OddDetails,
        val lastOption: OddDetails,
        val draw: OddDetails,
        val isButtonDisabled: Boolean
    ) : OddsState()

    data object Unavailable : OddsState()
}
