/*
 * Parcels a disclaimer's optional title, description, drawable id and action text;
 * createFromParcel reads them back in exactly the write order.
 */
package app.crypto2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class RegulatoryDisclaimerUiModel(
    val title: String?,
    val description: String,
    @DrawableRes val icon: Int,
    val actionText: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Only the integer resource id is parcelled, not the drawable, so the reader resolves it
        // against its own resources.
        parcel.writeInt(icon)
        parcel.writeString(actionText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegulatoryDisclaimerUiModel> {
            override fun createFromParcel(parcel: Parcel): RegulatoryDisclaimerUiModel {
                // Only title may be null; a null description or actionText in the parcel makes !!
                // throw NullPointerException.
                return RegulatoryDisclaimerUiModel(
                    title = parcel.readString(),
                    description = parcel.readString()!!,
                    icon = parcel.readInt(),
                    actionText = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<RegulatoryDisclaimerUiModel?> = arrayOfNulls(size)
        }
    }
}
