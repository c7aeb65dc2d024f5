package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Values mix spacing styles, as in "LineUps" and "Depth chart", and each is sent exactly as
 * written.
 */
enum class SportContentSelectType(val value: String) {
    @PropertyKey("Statistics")
    STATISTICS("Statistics"),

    /**
     * "HeadToHead" differs from SportContentInteractionDetails' "Head-to-head", so these two
     * values are not interchangeable.
     */
    @PropertyKey("HeadToHead")
    HEAD_TO_HEAD("HeadToHead"),

    @PropertyKey("Standings")
    STANDINGS("Standings"),

    @PropertyKey("Timeline")
    TIMELINE("Timeline"),

    @PropertyKey("LineUps")
    LINE_UPS("LineUps"),

    @PropertyKey("Bet assist")
    BET_ASSIST("Bet assist"),

    @PropertyKey("Game")
    GAME("Game"),

    @PropertyKey("Team")
    TEAM("Team"),

    @PropertyKey("Insights")
    INSIGHTS("Insights"),

    @PropertyKey("Roster")
    ROSTER("Roster"),

    @PropertyKey("Depth chart")
    DEPTH_CHART("Depth chart"),

    @PropertyKey("Players")
    PLAYERS("Players"),

    @PropertyKey("Schedule")
    SCHEDULE("Schedule"),

    @PropertyKey("Injuries")
    INJURIES("Injuries"),

    @PropertyKey("More tips")
    MORE_TIPS("More tips"),

    @PropertyKey("More markets")
    MORE_MARKETS("More markets"),

    @PropertyKey("Box score")
    BOX_SCORE("Box score"),

    @PropertyKey("Transactions")
    TRANSACTIONS("Transactions"),

    @PropertyKey("News")
    NEWS("News"),

    @PropertyKey("NBA")
    NBA("NBA"),

    @PropertyKey("OtherLeagues")
    OTHER_LEAGUES("OtherLeagues"),

    @PropertyKey("International")
    INTERNATIONAL("International"),

    @PropertyKey("Merchant")
    MERCHANT("Merchant")

}
