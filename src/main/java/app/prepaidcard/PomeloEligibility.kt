/*
 * Lists three eligibility outcomes: eligible, not eligible for application, and unknown.
 */
package app.prepaidcard

enum class PomeloEligibility {
    ELIGIBLE,
    NOT_ELIGIBLE_FOR_POMELO_APPLICATION,
    UNKNOWN
}
