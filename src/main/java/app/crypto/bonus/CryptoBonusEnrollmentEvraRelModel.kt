/*
 * Parcels an id, a name and a drawable resource id so the item can be passed between Android
 * components. writeToParcel writes two strings and then an int, and the creator reads them in that
 * same sequence. Changing the order on one side without the other would put values into the wrong
 * fields.
 */
package app.crypto.bonus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class CryptoBonusEnrollmentEvraRelModel(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBonusEnrollmentEvraRelModel> = EnrollmentCurrencyCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The drawable travels as its resource id int, not as an image.
        dest.writeInt(icon)
    }

    class EnrollmentCurrencyCreator : Parcelable.Creator<CryptoBonusEnrollmentEvraRelModel> {
        override fun createFromParcel(source: Parcel): CryptoBonusEnrollmentEvraRelModel {
            return CryptoBonusEnrollmentEvraRelModel(
                id = source.readString()!!,
                name = source.readString()!!,
                icon = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CryptoBonusEnrollmentEvraRelModel?> {
            return arrayOfNulls(size)
        }

    }
}
