/*
 * Models one sport-content interaction event that Jackson can write as JSON and that `EventData`
 * callers can read and write generically by property name. The companion's `P_` constants are used
 * in four places: the `@JsonProperty` annotations, `PROPERTY_NAMES`, and the `when` blocks in
 * `getProperty` and `setProperty`. Because of this, a JSON key and its generic accessor name are
 * always the same string. Three constructor fields are required and all the others default to
 * null. Adding a field means updating the constructor, `@JsonPropertyOrder`, a new constant, the
 * set and both `when` blocks; leaving one out makes that field invisible to one of the access
 * paths.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the key order of the serialized JSON, with "en" first and the rest in constructor order.
 * These entries are literal strings, not the `P_` constants, so renaming a constant means editing
 * the matching entry here by hand.
 */
@JsonPropertyOrder(
    "en",
    "action",
    "actionDtlType",
    "actionDtlSubType",
    "source",
    "isMerchantRedirect",
    "isContentDisplayed",
    "loadSuccessful",
    "sport",
    "sportDtl",
    "gameID",
    "pastPromoGames",
    "livePromoGames",
    "upcomingPromoGames",
    "tournamentName",
    "teamName",
    "gameIsLive",
    "gameResult",
    "gameResultDetails",
    "gameTeams",
    "gameTeamHost",
    "gameTeamVisitor",
    "gameBeginsIn",
    "gameRegion",
    "gameTournament",
    "gameCount",
    "provider",
    "teamID",
    "teamSelected",
    "teamRegion",
    "playerID",
    "playerSelected",
    "voteType",
    "voteState",
    "oddsType",
    "oddsCoefficient",
    "oddsTrend",
    "oddsMerchant",
    "sourceDtl",
    "sportCornerOddsState"
)
data class SportContentInteraction @JvmOverloads constructor(
    @JsonProperty(P_ACTION) var action: SportContentInteractionType,
    @JsonProperty(P_ACTION_DTL_TYPE) var actionDtlType: SportContentInteractionDetails,
    @JsonProperty(P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: String,
    @JsonProperty(P_SOURCE) var source: SportContentSource? = null,
    @JsonProperty(P_IS_MERCHANT_REDIRECT) var isMerchantRedirect: BooleanString? = null,
    @JsonProperty(P_IS_CONTENT_DISPLAYED) var isContentDisplayed: BooleanString? = null,
    @JsonProperty(P_LOAD_SUCCESSFUL) var loadSuccessful: BooleanString? = null,
    @JsonProperty(P_SPORT) var sport: SportName? = null,
    @JsonProperty(P_SPORT_DTL) var sportDtl: String? = null,
    @JsonProperty(P_GAME_I_D) var gameID: String? = null,
    @JsonProperty(P_PAST_PROMO_GAMES) var pastPromoGames: List<String>? = null,
    @JsonProperty(P_LIVE_PROMO_GAMES) var livePromoGames: List<String>? = null,
    @JsonProperty(P_UPCOMING_PROMO_GAMES) var upcomingPromoGames: List<String>? = null,
    @JsonProperty(P_TOURNAMENT_NAME) var tournamentName: String? = null,
    @JsonProperty(P_TEAM_NAME) var teamName: String? = null,
    @JsonProperty(P_GAME_IS_LIVE) var gameIsLive: String? = null,
    @JsonProperty(P_GAME_RESULT) var gameResult: String? = null,
    @JsonProperty(P_GAME_RESULT_DETAILS) var gameResultDetails: String? = null,
    @JsonProperty(P_GAME_TEAMS) var gameTeams: String? = null,
    @JsonProperty(P_GAME_TEAM_HOST) var gameTeamHost: String? = null,
    @JsonProperty(P_GAME_TEAM_VISITOR) var gameTeamVisitor: String? = null,
    @JsonProperty(P_GAME_BEGINS_IN) var gameBeginsIn: BigDecimal? = null,
    @JsonProperty(P_GAME_REGION) var gameRegion: String? = null,
    @JsonProperty(P_GAME_TOURNAMENT) var gameTournament: String? = null,
    @JsonProperty(P_GAME_COUNT) var gameCount: String? = null,
    @JsonProperty(P_PROVIDER) var provider: String? = null,
    @JsonProperty(P_TEAM_I_D) var teamID: String? = null,
    @JsonProperty(P_TEAM_SELECTED) var teamSelected: String? = null,
    @JsonProperty(P_TEAM_REGION) var teamRegion: String? = null,
    @JsonProperty(P_PLAYER_I_D) var playerID: String? = null,
    @JsonProperty(P_PLAYER_SELECTED) var playerSelected: String? = null,
    @JsonProperty(P_VOTE_TYPE) var voteType: String? = null,
    @JsonProperty(P_VOTE_STATE) var voteState: String? = null,
    @JsonProperty(P_ODDS_TYPE) var oddsType: String? = null,
    @JsonProperty(P_ODDS_COEFFICIENT) var oddsCoefficient: BigDecimal? = null,
    @JsonProperty(P_ODDS_TREND) var oddsTrend: String? = null,
    @JsonProperty(P_ODDS_MERCHANT) var oddsMerchant: String? = null,
    @JsonProperty(P_SOURCE_DTL) var sourceDtl: String? = null,
    @JsonProperty(P_SPORT_CORNER_ODDS_STATE) var sportCornerOddsState: SportContentOddsState? = null
) : EventData {

    // Starts as `NAME` and is serialized under "en"; it is mutable, so it can be overwritten after
    // construction. It is not in `PROPERTY_NAMES`, so `getProperty("en")` returns null and
    // `setProperty("en", …)` does nothing.
    @JsonProperty("en") override var en: String = NAME

    // Kept out of the JSON by `@get:JsonIgnore`. It returns the single companion set, so every
    // instance shares the same object.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Returns the current value of the named field, typed as `Any?`. An unknown name gives null,
    // the same as a known field that is unset, so callers who must tell these apart should check
    // `propertyNames` first. For example, with `gameID` = "g1", `getProperty("gameID")` returns
    // "g1", while `getProperty("gameId")` returns null because matching is case-sensitive.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside the set return here before the `when` runs; the `else` branch gives the
        // same null for any name the branches do not cover.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // The branches are not in declaration order, which has no effect: exactly one constant
        // equals a given name, so at most one branch matches.
        return when (propertyName) {
            P_GAME_TOURNAMENT -> gameTournament
            P_IS_MERCHANT_REDIRECT -> isMerchantRedirect
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_SPORT_DTL -> sportDtl
            P_TOURNAMENT_NAME -> tournamentName
            P_SOURCE_DTL -> sourceDtl
            P_TEAM_NAME -> teamName
            P_VOTE_TYPE -> voteType
            P_GAME_RESULT_DETAILS -> gameResultDetails
            P_TEAM_REGION -> teamRegion
            P_GAME_TEAM_HOST -> gameTeamHost
            P_ACTION -> action
            P_SPORT_CORNER_ODDS_STATE -> sportCornerOddsState
            P_GAME_I_D -> gameID
            P_PROVIDER -> provider
            P_ACTION_DTL_TYPE -> actionDtlType
            P_SOURCE -> source
            P_TEAM_I_D -> teamID
            P_PAST_PROMO_GAMES -> pastPromoGames
            P_SPORT -> sport
            P_VOTE_STATE -> voteState
            P_LOAD_SUCCESSFUL -> loadSuccessful
            P_GAME_IS_LIVE -> gameIsLive
            P_LIVE_PROMO_GAMES -> livePromoGames
            P_GAME_REGION -> gameRegion
            P_GAME_RESULT -> gameResult
            P_TEAM_SELECTED -> teamSelected
            P_IS_CONTENT_DISPLAYED -> isContentDisplayed
            P_UPCOMING_PROMO_GAMES -> upcomingPromoGames
            P_GAME_COUNT -> gameCount
            P_GAME_TEAMS -> gameTeams
            P_ODDS_TREND -> oddsTrend
            P_GAME_BEGINS_IN -> gameBeginsIn
            P_ODDS_COEFFICIENT -> oddsCoefficient
            P_ODDS_TYPE -> oddsType
            P_ODDS_MERCHANT -> oddsMerchant
            P_PLAYER_SELECTED -> playerSelected
            P_PLAYER_I_D -> playerID
            P_GAME_TEAM_VISITOR -> gameTeamVisitor
            else -> null
        }
    }

    // Values of an unexpected type are ignored, as are null values.
    @JsonIgnore
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(propertyName: String, value: Any?) {
        // Because nulls are skipped, `setProperty` can never clear a field, including the optional
        // ones; to reset a value to null, assign the property directly. An unknown name is a
        // silent no-op, with no exception and no return value to signal it.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // Each branch assigns only when the value already has the field's exact declared
                // type. For example, `setProperty(P_GAME_TOURNAMENT, 42)` leaves `gameTournament`
                // unchanged, because 42 is not a `String`.
                P_GAME_TOURNAMENT -> if (value is String) gameTournament = value
                P_IS_MERCHANT_REDIRECT -> if (value is BooleanString) isMerchantRedirect = value
                // `actionDtlSubType` is one of the three required fields. Together with the null
                // check above, this path can replace it with another `String` but never leave it
                // null.
                P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
                P_SPORT_DTL -> if (value is String) sportDtl = value
                P_TOURNAMENT_NAME -> if (value is String) tournamentName = value
                P_SOURCE_DTL -> if (value is String) sourceDtl = value
                P_TEAM_NAME -> if (value is String) teamName = value
                P_VOTE_TYPE -> if (value is String) voteType = value
                P_GAME_RESULT_DETAILS -> if (value is String) gameResultDetails = value
                P_TEAM_REGION -> if (value is String) teamRegion = value
                P_GAME_TEAM_HOST -> if (value is String) gameTeamHost = value
                // Only a `SportContentInteractionType` instance is accepted. A `String` holding
                // its name, as might come from parsed input, is ignored, so callers must convert
                // before calling.
                P_ACTION -> if (value is SportContentInteractionType) action = value
                P_SPORT_CORNER_ODDS_STATE -> if (value is SportContentOddsState) sportCornerOddsState = value
                P_GAME_I_D -> if (value is String) gameID = value
                P_PROVIDER -> if (value is String) provider = value
                P_ACTION_DTL_TYPE -> if (value is SportContentInteractionDetails) actionDtlType = value
                P_SOURCE -> if (value is SportContentSource) source = value
                P_TEAM_I_D -> if (value is String) teamID = value
                // Only the outer `List` type is checked at runtime; its element types are not,
                // because of generic erasure. Callers must therefore pass a list of strings, and
                // the same rule holds for the live and upcoming promo lists below.
                P_PAST_PROMO_GAMES -> if (value is List<*>) pastPromoGames = value as List<String>
                P_SPORT -> if (value is SportName) sport = value
                P_VOTE_STATE -> if (value is String) voteState = value
                P_LOAD_SUCCESSFUL -> if (value is BooleanString) loadSuccessful = value
                P_GAME_IS_LIVE -> if (value is String) gameIsLive = value
                P_LIVE_PROMO_GAMES -> if (value is List<*>) livePromoGames = value as List<String>
                P_GAME_REGION -> if (value is String) gameRegion = value
                P_GAME_RESULT -> if (value is String) gameResult = value
                P_TEAM_SELECTED -> if (value is String) teamSelected = value
                P_IS_CONTENT_DISPLAYED -> if (value is BooleanString) isContentDisplayed = value
                P_UPCOMING_PROMO_GAMES -> if (value is List<*>) upcomingPromoGames = value as List<String>
                P_GAME_COUNT -> if (value is String) gameCount = value
                P_GAME_TEAMS -> if (value is String) gameTeams = value
                P_ODDS_TREND -> if (value is String) oddsTrend = value
                // The value must already be a `BigDecimal`. An `Int` or `Double` such as 15 or
                // 15.0 is dropped, so wrap it as `BigDecimal("15")` first.
                P_GAME_BEGINS_IN -> if (value is BigDecimal) gameBeginsIn = value
                // As with `gameBeginsIn`, only a `BigDecimal` is stored; a plain numeric type
                // leaves `oddsCoefficient` unchanged.
                P_ODDS_COEFFICIENT -> if (value is BigDecimal) oddsCoefficient = value
                P_ODDS_TYPE -> if (value is String) oddsType = value
                P_ODDS_MERCHANT -> if (value is String) oddsMerchant = value
                P_PLAYER_SELECTED -> if (value is String) playerSelected = value
                P_PLAYER_I_D -> if (value is String) playerID = value
                P_GAME_TEAM_VISITOR -> if (value is String) gameTeamVisitor = value
            }
        }
    }

    // Holds the event name and the property-name constants shared by serialization and the generic
    // accessors.
    companion object {
        /**
         * The default value of `en` for every new or copied instance.
         */
        const val NAME = "SportContentInteraction"

        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        const val P_SOURCE = "source"
        const val P_IS_MERCHANT_REDIRECT = "isMerchantRedirect"
        const val P_IS_CONTENT_DISPLAYED = "isContentDisplayed"
        const val P_LOAD_SUCCESSFUL = "loadSuccessful"
        const val P_SPORT = "sport"
        const val P_SPORT_DTL = "sportDtl"
        const val P_GAME_I_D = "gameID"
        const val P_PAST_PROMO_GAMES = "pastPromoGames"
        const val P_LIVE_PROMO_GAMES = "livePromoGames"
        const val P_UPCOMING_PROMO_GAMES = "upcomingPromoGames"
        const val P_TOURNAMENT_NAME = "tournamentName"
        const val P_TEAM_NAME = "teamName"
        const val P_GAME_IS_LIVE = "gameIsLive"
        const val P_GAME_RESULT = "gameResult"
        const val P_GAME_RESULT_DETAILS = "gameResultDetails"
        const val P_GAME_TEAMS = "gameTeams"
        const val P_GAME_TEAM_HOST = "gameTeamHost"
        const val P_GAME_TEAM_VISITOR = "gameTeamVisitor"
        const val P_GAME_BEGINS_IN = "gameBeginsIn"
        const val P_GAME_REGION = "gameRegion"
        const val P_GAME_TOURNAMENT = "gameTournament"
        const val P_GAME_COUNT = "gameCount"
        const val P_PROVIDER = "provider"
        const val P_TEAM_I_D = "teamID"
        const val P_TEAM_SELECTED = "teamSelected"
        const val P_TEAM_REGION = "teamRegion"
        const val P_PLAYER_I_D = "playerID"
        const val P_PLAYER_SELECTED = "playerSelected"
        const val P_VOTE_TYPE = "voteType"
        const val P_VOTE_STATE = "voteState"
        const val P_ODDS_TYPE = "oddsType"
        const val P_ODDS_COEFFICIENT = "oddsCoefficient"
        const val P_ODDS_TREND = "oddsTrend"
        const val P_ODDS_MERCHANT = "oddsMerchant"
        const val P_SOURCE_DTL = "sourceDtl"
        const val P_SPORT_CORNER_ODDS_STATE = "sportCornerOddsState"

        /**
         * Holds all 39 `P_` constants, but not "en". It gates both accessors and is what
         * `propertyNames` returns. `setOf` keeps insertion order, so iterating it yields names in
         * constructor order, starting with "action".
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_SOURCE,
            P_IS_MERCHANT_REDIRECT,
            P_IS_CONTENT_DISPLAYED,
            P_LOAD_SUCCESSFUL,
            P_SPORT,
            P_SPORT_DTL,
            P_GAME_I_D,
            P_PAST_PROMO_GAMES,
            P_LIVE_PROMO_GAMES,
            P_UPCOMING_PROMO_GAMES,
            P_TOURNAMENT_NAME,
            P_TEAM_NAME,
            P_GAME_IS_LIVE,
            P_GAME_RESULT,
            P_GAME_RESULT_DETAILS,
            P_GAME_TEAMS,
            P_GAME_TEAM_HOST,
            P_GAME_TEAM_VISITOR,
            P_GAME_BEGINS_IN,
            P_GAME_REGION,
            P_GAME_TOURNAMENT,
            P_GAME_COUNT,
            P_PROVIDER,
            P_TEAM_I_D,
            P_TEAM_SELECTED,
            P_TEAM_REGION,
            P_PLAYER_I_D,
            P_PLAYER_SELECTED,
            P_VOTE_TYPE,
            P_VOTE_STATE,
            P_ODDS_TYPE,
            P_ODDS_COEFFICIENT,
            P_ODDS_TREND,
            P_ODDS_MERCHANT,
            P_SOURCE_DTL,
            P_SPORT_CORNER_ODDS_STATE
        )
    }
}
