/*
 * Pairs the satisfaction-scale metrics with survey info and makes the pair Parcelable so it can
 * travel inside an Android Parcel. Writing delegates to each part in turn, and the nested creator
 * reads them back in that same order; CREATOR is the static field Android looks up to rebuild
 * instances.
 */
package app.feedback.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class CustomerFeedbackEligibilityDetails(
    val customerSatisfactionMetrics: CustomerSatisfactionMetrics,
    val surveyInfo: SurveyInfo,
    ) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerFeedbackEligibilityDetails) return false

        if (customerSatisfactionMetrics != other.customerSatisfactionMetrics) return false
        if (surveyInfo != other.surveyInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = customerSatisfactionMetrics.hashCode()
        result = 31 * result + surveyInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerFeedbackEligibilityDetails(customerSatisfactionMetrics=$customerSatisfactionMetrics, surveyInfo=$surveyInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Metrics are written first and SurveyInfo second, matching the read order in
        // createFromParcel; changing the order on only one side would misread the stream.
        customerSatisfactionMetrics.writeToParcel(dest, flags)
        surveyInfo.writeToParcel(dest, flags)
    }

    class EligibilityDetailsCreator : Parcelable.Creator<CustomerFeedbackEligibilityDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerFeedbackEligibilityDetails {
            return CustomerFeedbackEligibilityDetails(
                CustomerSatisfactionMetrics.CREATOR.createFromParcel(parcel),
                parcelableCreator<SurveyInfo>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CustomerFeedbackEligibilityDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFeedbackEligibilityDetails> = EligibilityDetailsCreator()
    }
}
