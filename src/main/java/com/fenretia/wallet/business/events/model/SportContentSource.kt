package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each constant repeats one text in its PropertyKey and value; keep both identical when adding or
 * renaming. The value is the text itself, e.g. "Free-to-play widget", not the constant name.
 */
enum class SportContentSource(val value: String) {
    @PropertyKey("Default Widget") DEFAULT_WIDGET("Default Widget"),
    @PropertyKey("Detailed View") DETAILED_VIEW("Detailed View"),
    @PropertyKey("Match Details") MATCH_DETAILS("Match Details"),
    @PropertyKey("Free-to-play widget") FREE_MINUS_TO_MINUS_PLAY_WIDGET("Free-to-play widget"),
    @PropertyKey("My votes") MY_VOTES("My votes"),
    @PropertyKey("Lineups") LINEUPS("Lineups"),
    @PropertyKey("Head-to-head") HEAD_MINUS_TO_MINUS_HEAD("Head-to-head"),
    @PropertyKey("Promo games") PROMO_GAMES("Promo games"),
    @PropertyKey("Main app navigation") MAIN_APP_NAVIGATION("Main app navigation"),
    @PropertyKey("Tournament") TOURNAMENT("Tournament"),
    @PropertyKey("Odds") ODDS("Odds"),
    @PropertyKey("Sport corner settings") SPORT_CORNER_SETTINGS("Sport corner settings"),
    @PropertyKey("Team") TEAM("Team"),
    @PropertyKey("More voting") MORE_VOTING("More voting"),
}
