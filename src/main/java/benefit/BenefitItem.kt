/*
 * Holds one benefit row, made of a drawable resource id and a description, and makes it
 * Parcelable. writeToParcel writes the int and then the string, and createFromParcel must read
 * them back in that same order.
 */
package benefit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class BenefitItem(
    @DrawableRes
    val imageResId: Int,
    val description: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(imageResId)
            writeString(description)
        }
    }

    override fun toString(): String {
        return "PrepaidCardBenefitItemUiModel(imageResId=$imageResId, description=$description)"
    }

    companion object CREATOR : Parcelable.Creator<BenefitItem> {
        override fun createFromParcel(parcel: Parcel): BenefitItem {
            return BenefitItem(
                imageResId = parcel.readInt(),
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BenefitItem?> {
            return arrayOfNulls(size)
        }
    }
}
