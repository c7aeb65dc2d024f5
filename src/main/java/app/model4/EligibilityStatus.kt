/*
 * Lists the eligibility states, from not eligible through eligible to signed up.
 */
package app.model4

enum class EligibilityStatus {
    NOT_ELIGIBLE,
    ELIGIBLE,
    SIGNED_UP
}
