/*
 * Progress states of a step, parcelled by Step using the constant name.
 */
package app.referral

enum class StepStatus {
    NOT_COMPLETED,
    PENDING,
    COMPLETED,
}
