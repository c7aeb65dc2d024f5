/*
 * Parcelable model pairing a benefit's icon, title and description with the LevelDescription shown
 * for it. Fields go into the parcel in a fixed order and createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package app.vip.levels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class BenefitDescription(
    @DrawableRes val iconResId: Int,
    val title: String,
    val description: String,
    val infoModel: LevelDescription
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(iconResId)
        writeString(title)
        writeString(description)
        // Written inline with no type header, so the reader must call LevelDescription.CREATOR
        // directly at this same position.
        infoModel.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BenefitDescription> {
        override fun createFromParcel(parcel: Parcel): BenefitDescription {
            return with(parcel) {
                BenefitDescription(
                    iconResId = readInt(),
                    title = readString()!!,
                    description = readString()!!,
                    infoModel = LevelDescription.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<BenefitDescription?> = arrayOfNulls(size)
    }
}
