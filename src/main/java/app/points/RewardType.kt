/*
 * Five reward kinds that a Reward is tagged with, including UNKNOWN.
 */
package app.points

enum class RewardType {
    ENROLMENT, FIRST_DEPOSIT, STANDARD_DEPOSIT, MISSION, UNKNOWN
}
