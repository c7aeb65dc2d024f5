package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each constant repeats one text in its JsonProperty and value; keep both identical when adding or
 * renaming. The value is the text itself, e.g. "Free-to-play widget", not the constant name.
 */
enum class SportContentSource(val value: String) {
    @JsonProperty("Default Widget") DEFAULT_WIDGET("Default Widget"),
    @JsonProperty("Detailed View") DETAILED_VIEW("Detailed View"),
    @JsonProperty("Match Details") MATCH_DETAILS("Match Details"),
    @JsonProperty("Free-to-play widget") FREE_MINUS_TO_MINUS_PLAY_WIDGET("Free-to-play widget"),
    @JsonProperty("My votes") MY_VOTES("My votes"),
    @JsonProperty("Lineups") LINEUPS("Lineups"),
    @JsonProperty("Head-to-head") HEAD_MINUS_TO_MINUS_HEAD("Head-to-head"),
    @JsonProperty("Promo games") PROMO_GAMES("Promo games"),
    @JsonProperty("Main app navigation") MAIN_APP_NAVIGATION("Main app navigation"),
    @JsonProperty("Tournament") TOURNAMENT("Tournament"),
    @JsonProperty("Odds") ODDS("Odds"),
    @JsonProperty("Sport corner settings") SPORT_CORNER_SETTINGS("Sport corner settings"),
    @JsonProperty("Team") TEAM("Team"),
    @JsonProperty("More voting") MORE_VOTING("More voting"),
}
