/*
 * Reads game parameters from a string map and turns a stage code into localized display text. The
 * two parse methods differ only in which keys are mandatory. parseWithStage needs URL and STAGE,
 * while parseWithRound needs only URL, and both fill an absent ROUND or LEG with an empty string.
 * describeStage maps the stage code to a string resource. For stages that can be played over two
 * legs, it lets getStringForLeg choose the first-leg, second-leg or plain text. The class holds no
 * state.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import notifications.strings.ResourceIds
import notifications.templates.GameParams

class SoccerGuessScoreGameDelegate {

    /**
     * Returns null only when URL or STAGE is absent as a key. A STAGE that is present but empty
     * still passes and later resolves to the default stage text.
     */
    fun parseWithStage(data: Map<String, String>): GameParams? {
        val url = data["URL"] ?: return null
        val stage = data["STAGE"] ?: return null
        // ROUND and LEG fall back to empty strings, so they are never null. An empty LEG makes
        // getStringForLeg return the plain stage text.
        return GameParams(
            url = url,
            stage = stage,
            round = data["ROUND"].orEmpty(),
            leg = data["LEG"].orEmpty()
        )
    }

    // Only the URL is required here; missing round, stage and leg become empty.
    fun parseWithRound(data: Map<String, String>): GameParams? {
        val url = data["URL"] ?: return null
        // STAGE may be empty here. Calling describeStage on such params falls through to the
        // default stage text.
        return GameParams(
            url = url,
            round = data["ROUND"].orEmpty(),
            stage = data["STAGE"].orEmpty(),
            leg = data["LEG"].orEmpty()
        )
    }

    /**
     * Stage codes are matched exactly and are case-sensitive, so "matchday" or "" reach the else
     * branch and get the default text. Only MATCHDAY uses the round, which is appended after a
     * space. For example, round "5" gives the matchday text, a space and 5, and an empty round
     * leaves a trailing space.
     */
    fun describeStage(params: GameParams, res: Resources): String {
        // SEMIFINAL, QUARTERFINAL, the ROUND_OF_ codes and the KNOCKOUT_, RELEGATION_ and
        // PROMOTION_ playoffs depend on the leg. All other codes, FINAL and THIRD_PLACE_PLAYOFF
        // included, ignore it.
        return when (params.stage) {
            "MATCHDAY" -> "${res.getString(ResourceIds.soccerStageMatchday)} ${params.round}"
            "FINAL" -> res.getString(ResourceIds.soccerStageFinal)
            "SEMIFINAL" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageSemifinal,
                    ResourceIds.soccerStageSemifinalFirstLeg,
                    ResourceIds.soccerStageSemifinalSecondLeg
                )
            "QUARTERFINAL" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageQuarterfinal,
                    ResourceIds.soccerStageQuarterfinalFirstLeg,
                    ResourceIds.soccerStageQuarterfinalSecondLeg
                )
            "ROUND_OF_16" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageRoundOf16,
                    ResourceIds.soccerStageRoundOf16FirstLeg,
                    ResourceIds.soccerStageRoundOf16SecondLeg
                )
            "ROUND_OF_32" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageRoundOf32,
                    ResourceIds.soccerStageRoundOf32FirstLeg,
                    ResourceIds.soccerStageRoundOf32SecondLeg
                )
            "ROUND_OF_64" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageRoundOf64,
                    ResourceIds.soccerStageRoundOf64FirstLeg,
                    ResourceIds.soccerStageRoundOf64SecondLeg
                )
            "THIRD_PLACE_PLAYOFF" -> res.getString(ResourceIds.soccerStageThirdPlacePlayoff)
            "KNOCKOUT_PLAYOFF" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageKnockoutPlayoff,
                    ResourceIds.soccerStageKnockoutPlayoffFirstLeg,
                    ResourceIds.soccerStageKnockoutPlayoffSecondLeg
                )
            "RELEGATION_PLAYOFF" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStageRelegationPlayoff,
                    ResourceIds.soccerStageRelegationPlayoffFirstLeg,
                    ResourceIds.soccerStageRelegationPlayoffSecondLeg
                )
            "PROMOTION_PLAYOFF" ->
                getStringForLeg(
                    params.leg,
                    res,
                    ResourceIds.soccerStagePromotionPlayoff,
                    ResourceIds.soccerStagePromotionPlayoffFirstLeg,
                    ResourceIds.soccerStagePromotionPlayoffSecondLeg
                )
            "PRELIMINARY_ROUND" -> res.getString(ResourceIds.soccerStagePreliminaryRound)
            "QUALIFICATION" -> res.getString(ResourceIds.soccerStageQualification)
            "REGULAR_SEASON" -> res.getString(ResourceIds.soccerStageRegularSeason)
            "GROUP_STAGE" -> res.getString(ResourceIds.soccerStageGroupStage)
            "PLAYOFF" -> res.getString(ResourceIds.soccerStagePlayoff)
            "OPENING_STAGE" -> res.getString(ResourceIds.soccerStageOpeningStage)
            "CLOSING_STAGE" -> res.getString(ResourceIds.soccerStageClosingStage)
            "FRIENDLY" -> res.getString(ResourceIds.soccerStageFriendly)
            "SUPER_CUP" -> res.getString(ResourceIds.soccerStageSuperCup)
            "REPLAY" -> res.getString(ResourceIds.soccerStageReplay)
            "EXHIBITION" -> res.getString(ResourceIds.soccerStageExhibition)
            "ALL_STAR" -> res.getString(ResourceIds.soccerStageAllStar)
            else -> res.getString(ResourceIds.soccerStageDefault)
        }
    }

    // Picks the first- or second-leg text for legs "1" and "2", otherwise the stage's plain text.
    private fun getStringForLeg(leg: String, res: Resources, defaultRes: Int, firstRes: Int, secondRes: Int): String {
        // Legs are compared as text, so " 1", "01" or "3" give the plain stage text, the same as
        // an empty leg.
        return when (leg) {
            "1" -> res.getString(firstRes)
            "2" -> res.getString(secondRes)
            else -> res.getString(defaultRes)
        }
    }
}
