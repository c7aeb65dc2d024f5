/*
 * Hand-written Parcelable for survey eligibility: writeToParcel emits the fields in a fixed order,
 * and the CREATOR companion reads them back in that same order.
 */
package survey.model

import android.os.Parcel
import android.os.Parcelable
import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.SurveyInfo
import kotlinx.parcelize.parcelableCreator

data class SurveyEligibility(
    val isEligible: Boolean,
    val customerSatisfactionMetrics: CustomerSatisfactionMetrics?,
    val info: SurveyInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (isEligible) 1 else 0)

        // A 0 or 1 presence flag comes before the optional metrics, so the reader knows whether to
        // read them.
        if (customerSatisfactionMetrics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerSatisfactionMetrics.writeToParcel(dest, flags)
        }

        info.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SurveyEligibility> {

        override fun createFromParcel(parcel: Parcel): SurveyEligibility {

            val isEligible = parcel.readInt() != 0

            val hasCsm = parcel.readInt() != 0

            // Values are read in write order: eligible flag, presence flag, optional metrics, then
            // info; reordering either side corrupts the read.
            return SurveyEligibility(
                isEligible,
                if (hasCsm) CustomerSatisfactionMetrics.CREATOR.createFromParcel(parcel) else null,
                parcelableCreator<SurveyInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SurveyEligibility?> = arrayOfNulls(size)
    }
}
