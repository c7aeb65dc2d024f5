/*
 * Lists the sport content elements an interaction can target. Each constant is reported by its
 * JsonProperty text, which Jackson uses for both writing and reading, and value repeats that text
 * for code that needs it without Jackson.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportContentInteractionDetails(val value: String) {
    @JsonProperty("Sport Content View")
    SPORT_CONTENT_VIEW("Sport Content View"),

    @JsonProperty("All Games")
    ALL_GAMES("All Games"),

    @JsonProperty("Game")
    GAME("Game"),

    @JsonProperty("Team")
    TEAM("Team"),

    @JsonProperty("Round")
    ROUND("Round"),

    @JsonProperty("Player")
    PLAYER("Player"),

    @JsonProperty("Country")
    COUNTRY("Country"),

    @JsonProperty("Tournament")
    TOURNAMENT("Tournament"),

    @JsonProperty("Odds")
    ODDS("Odds"),

    @JsonProperty("Default Sport")
    DEFAULT_SPORT("Default Sport"),

    @JsonProperty("Merchant Offer")
    MERCHANT_OFFER("Merchant Offer"),

    @JsonProperty("Day")
    DAY("Day"),

    /**
     * Reported strings keep their exact case and spacing, so MatchDetails and My votes are sent
     * exactly as written.
     */
    @JsonProperty("MatchDetails")
    MATCH_DETAILS("MatchDetails"),

    @JsonProperty("My votes")
    MY_VOTES("My votes"),

    @JsonProperty("Vote now")
    VOTE_NOW("Vote now"),

    @JsonProperty("Promo games")
    PROMO_GAMES("Promo games"),

    @JsonProperty("Lineups")
    LINEUPS("Lineups"),
/**
 * The constant name does not match the reported string; only Head-to-head reaches the JSON, so the
 * Kotlin name can change without altering data.
 */
@JsonProperty("Head-to-head")
HEAD_MINUS_TO_MINUS_HEAD("Head-to-head"),

    @JsonProperty("Winning tips")
    WINNING_TIPS("Winning tips"),

    @JsonProperty("Sport corner")
    SPORT_CORNER("Sport corner"),

    @JsonProperty("Sport corner settings")
    SPORT_CORNER_SETTINGS("Sport corner settings"),

    @JsonProperty("More voting")
    MORE_VOTING("More voting")
}
