package com.fenretia.wallet.customerfeedback

import android.os.Parcelable
import app.feedback.domain.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 * Represents the feedback type of the survey.
 */
public sealed class CustomerFeedbackSurveyType(
    public val value: String,
    public open val customerCountryId: String? = null,
) : Parcelable {

    /**
     * This represents the NPS survey which does not have subtypes
     */
    @Parcelize
    public data object GeneralNps : CustomerFeedbackSurveyType("GENERAL_NPS")

    /**
     * This represents the CSAT deposit survey
     */
    @Parcelize
    public data class CsatDeposit(
        val subtype: PaymentMethod
    ) : CustomerFeedbackSurveyType("CSAT_DEPOSIT")

    /**
     * This represents the CES registration survey
     */
    @Parcelize
    public data class CesRegistration(
        override val customerCountryId: String
    ) : CustomerFeedbackSurveyType("CES_REGISTRATION", customerCountryId)

    /**
     * Only CesRegistration sets customerCountryId. GeneralNps and CsatDeposit leave it null, and
     * CsatDeposit carries its PaymentMethod in subtype instead.
     */
    public companion object
}
