/*
 * Names the sport content option a user selects, from sections such as Statistics to leagues such
 * as NBA; each constant serializes to its JsonProperty string, which value mirrors.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportContentSelectType(val value: String) {
    @JsonProperty("Statistics")
    STATISTICS("Statistics"),

    /**
     * HeadToHead has no spaces or hyphens and is a separate string from Head-to-head in
     * SportContentInteractionDetails.
     */
    @JsonProperty("HeadToHead")
    HEAD_TO_HEAD("HeadToHead"),

    @JsonProperty("Standings")
    STANDINGS("Standings"),

    @JsonProperty("Timeline")
    TIMELINE("Timeline"),

    @JsonProperty("LineUps")
    LINE_UPS("LineUps"),

    /**
     * Some strings carry spaces and lower-case words, such as Bet assist; they are reported
     * exactly as written.
     */
    @JsonProperty("Bet assist")
    BET_ASSIST("Bet assist"),

    @JsonProperty("Game")
    GAME("Game"),

    @JsonProperty("Team")
    TEAM("Team"),

    @JsonProperty("Insights")
    INSIGHTS("Insights"),

    @JsonProperty("Roster")
    ROSTER("Roster"),

    @JsonProperty("Depth chart")
    DEPTH_CHART("Depth chart"),

    @JsonProperty("Players")
    PLAYERS("Players"),

    @JsonProperty("Schedule")
    SCHEDULE("Schedule"),

    @JsonProperty("Injuries")
    INJURIES("Injuries"),

    @JsonProperty("More tips")
    MORE_TIPS("More tips"),

    @JsonProperty("More markets")
    MORE_MARKETS("More markets"),

    @JsonProperty("Box score")
    BOX_SCORE("Box score"),

    @JsonProperty("Transactions")
    TRANSACTIONS("Transactions"),

    @JsonProperty("News")
    NEWS("News"),

    @JsonProperty("NBA")
    NBA("NBA"),

    @JsonProperty("OtherLeagues")
    OTHER_LEAGUES("OtherLeagues"),

    @JsonProperty("International")
    INTERNATIONAL("International"),

    /**
     * A new constant needs matching value and JsonProperty strings, as every entry here keeps.
     */
    @JsonProperty("Merchant")
    MERCHANT("Merchant")

}
