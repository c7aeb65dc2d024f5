/*
 * Enumerates two prediction kinds, each carrying its lowercase string value.
 */
package app.betting

enum class PredictionKind(val value: String) {
    ODDS("odds"),
    VOTES("votes")
}
