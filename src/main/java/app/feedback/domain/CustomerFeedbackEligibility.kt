/*
 * Two-way outcome of an eligibility check; only the eligible case carries details.
 */
package app.feedback.domain

sealed class CustomerFeedbackEligibility {
    data class Eligible(val details: CustomerFeedbackEligibilityDetails): CustomerFeedbackEligibility()

    data object NotEligible: CustomerFeedbackEligibility()
}
