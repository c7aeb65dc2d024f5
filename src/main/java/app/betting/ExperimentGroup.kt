/*
 * Five experiment groups, used as the target group of OfferList and SoccerPreview.
 */
package app.betting

enum class ExperimentGroup {
    NONE,
    CONTROL,
    VARIANT,
    DEFAULT,
    UNKNOWN
}
