package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each value is the exact label that is reported, and the constant name need not match it.
 */
enum class SportContentInteractionDetails(val value: String) {
    @PropertyKey("Sport Content View")
    SPORT_CONTENT_VIEW("Sport Content View"),

    @PropertyKey("All Games")
    ALL_GAMES("All Games"),

    @PropertyKey("Game")
    GAME("Game"),

    @PropertyKey("Team")
    TEAM("Team"),

    @PropertyKey("Round")
    ROUND("Round"),

    @PropertyKey("Player")
    PLAYER("Player"),

    @PropertyKey("Country")
    COUNTRY("Country"),

    @PropertyKey("Tournament")
    TOURNAMENT("Tournament"),

    @PropertyKey("Odds")
    ODDS("Odds"),

    @PropertyKey("Default Sport")
    DEFAULT_SPORT("Default Sport"),

    @PropertyKey("Merchant Offer")
    MERCHANT_OFFER("Merchant Offer"),

    @PropertyKey("Day")
    DAY("Day"),

    /**
     * This label has no space, unlike the other multi-word labels, so keep its exact spelling.
     */
    @PropertyKey("MatchDetails")
    MATCH_DETAILS("MatchDetails"),

    @PropertyKey("My votes")
    MY_VOTES("My votes"),

    @PropertyKey("Vote now")
    VOTE_NOW("Vote now"),

    @PropertyKey("Promo games")
    PROMO_GAMES("Promo games"),

    @PropertyKey("Lineups")
    LINEUPS("Lineups"),
/**
 * The name spells out the hyphens, but the reported string keeps them, so the value cannot be
 * derived from the constant name.
 */
@PropertyKey("Head-to-head")
HEAD_MINUS_TO_MINUS_HEAD("Head-to-head"),

    @PropertyKey("Winning tips")
    WINNING_TIPS("Winning tips"),

    @PropertyKey("Sport corner")
    SPORT_CORNER("Sport corner"),

    @PropertyKey("Sport corner settings")
    SPORT_CORNER_SETTINGS("Sport corner settings"),

    @PropertyKey("More voting")
    MORE_VOTING("More voting")
}
