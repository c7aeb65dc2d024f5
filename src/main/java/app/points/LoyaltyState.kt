/*
 * Lists six states: four pair enrolment with points visibility, plus HIDDEN and UNKNOWN.
 */
package app.points

enum class LoyaltyState {
    NOT_ENROLLED_SHOW_POINTS,
    NOT_ENROLLED_DONT_SHOW_POINTS,
    ENROLLED_SHOW_POINTS,
    ENROLLED_DONT_SHOW_POINTS,
    HIDDEN,
    UNKNOWN
}
