/*
 * Two-valued result of an eligibility check: eligible or not.
 */
package action

enum class EligibilityStatus {
    ELIGIBLE, NOT_ELIGIBLE
}
