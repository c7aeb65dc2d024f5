/*
 * Holds the rating scale bounds plus the question and end-label texts for a satisfaction survey,
 * with value equality and hand-written Parcelable support. writeToParcel writes the five fields in
 * constructor order, and MetricsCreator reads them back in that same order, so the two must change
 * together.
 */
package app.feedback.domain

import android.os.Parcel
import android.os.Parcelable

class CustomerSatisfactionMetrics(
    val lowestScore: Int,
    val highestScore: Int,
    val mainQuestion: String,
    val positiveRateText: String,
    val negativeRateText: String,
) : Parcelable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerSatisfactionMetrics) return false

        if (lowestScore != other.lowestScore) return false
        if (highestScore != other.highestScore) return false
        if (mainQuestion != other.mainQuestion) return false
        if (positiveRateText != other.positiveRateText) return false
        if (negativeRateText != other.negativeRateText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lowestScore.hashCode()
        result = 31 * result + highestScore.hashCode()
        result = 31 * result + mainQuestion.hashCode()
        result = 31 * result + positiveRateText.hashCode()
        result = 31 * result + negativeRateText.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerSatisfactionMetrics(lowestScore=$lowestScore, highestScore=$highestScore, mainQuestion=$mainQuestion, positiveRateText=$positiveRateText, negativeRateText=$negativeRateText)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lowestScore)
        dest.writeInt(highestScore)
        // These properties are non-null, so the reader's !! assertions hold for data written by
        // this class; a parcel from elsewhere holding a null string would throw a
        // NullPointerException on reading.
        dest.writeString(mainQuestion)
        dest.writeString(positiveRateText)
        dest.writeString(negativeRateText)
    }

    class MetricsCreator : Parcelable.Creator<CustomerSatisfactionMetrics> {
        override fun createFromParcel(parcel: Parcel): CustomerSatisfactionMetrics {
            return CustomerSatisfactionMetrics(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomerSatisfactionMetrics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSatisfactionMetrics> = MetricsCreator()
    }
}
