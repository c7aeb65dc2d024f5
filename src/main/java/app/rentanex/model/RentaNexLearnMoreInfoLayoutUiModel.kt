/*
 * Parcels a text block with an optional highlight and url as three consecutive strings in a fixed
 * order.
 */
package app.rentanex.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class RentaNexLearnMoreInfoLayoutUiModel(
    val text: String,
    val highlight: String?,
    val url: String?
): Parcelable {
    companion object CREATOR : Creator<RentaNexLearnMoreInfoLayoutUiModel> {
        /**
         * Reads text, highlight and url in write order. A null text slot throws through !!, while
         * a null highlight or url stays null.
         */
        override fun createFromParcel(parcel: Parcel): RentaNexLearnMoreInfoLayoutUiModel {
            return RentaNexLearnMoreInfoLayoutUiModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RentaNexLearnMoreInfoLayoutUiModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(highlight)
        dest.writeString(url)
    }
}
