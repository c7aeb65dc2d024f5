/*
 * Holds the points history details screen data and flattens it into a Parcel by hand.
 * writeToParcel and the creator must keep the same field order, because the reads follow the
 * writes by position. The disclaimer, with its link, is written inline after the model's own
 * fields.
 */
package solrano

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.math.BigDecimal

data class PointsHistoryDetailsUiModel(
    @StringRes
    val toolbarTitle: Int,
    @DrawableRes
    val image: Int,
    val title: String,
    val points: String,
    val date: String,
    val processedDate: String,
    val transactionId: String,
    val amount: BigDecimal,
    val currencyId: String,
    val pointsHistoryDisclaimer: PointsHistoryDisclaimer
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(toolbarTitle)
        dest.writeInt(image)
        dest.writeString(title)
        dest.writeString(points)
        dest.writeString(date)
        dest.writeString(processedDate)
        dest.writeString(transactionId)
        // BigDecimal has no typed Parcel method, so it goes in as Serializable and is cast back on
        // read.
        dest.writeSerializable(amount)
        dest.writeString(currencyId)
        // The disclaimer writes into the same parcel, and its CREATOR reads it back at the same
        // point.
        pointsHistoryDisclaimer.writeToParcel(dest, flags)
    }

    class PointsHistoryDetailsUiModelCreator : Parcelable.Creator<PointsHistoryDetailsUiModel> {
        override fun createFromParcel(parcel: Parcel): PointsHistoryDetailsUiModel {
            // Each readString()!! throws if the parcel holds a null string there.
            return PointsHistoryDetailsUiModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                PointsHistoryDisclaimer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PointsHistoryDetailsUiModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PointsHistoryDetailsUiModel> =
            PointsHistoryDetailsUiModelCreator()
    }

}
