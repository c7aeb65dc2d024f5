/*
 * Mutable holder for five UTM referral fields, each defaulting to an empty string.
 */
package com.solvibex.skrillpayments.v2.ui.registration

data class ReferralLinkParams(
    var utmSource: String = "",
    var utmMedium: String = "",
    var utmCampaign: String = "",
    var utmTerm: String = "",
    var utmContent: String = ""
)
