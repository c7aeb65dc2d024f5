/*
 * Moves a campaign id, its profit cap and its grant amount between Android components as a
 * Parcelable; all three are kept as display strings. The creator rebuilds the object by reading
 * the three strings back in the order writeToParcel wrote them.
 */
package app.crypto.bonus

import android.os.Parcel
import android.os.Parcelable

data class CryptoBonusEnrollmentConfig(
    val campaignId: String,
    val profitCap: String,
    val grantAmount: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBonusEnrollmentConfig> = EnrollmentConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignId)
        dest.writeString(profitCap)
        dest.writeString(grantAmount)
    }

    class EnrollmentConfigCreator : Parcelable.Creator<CryptoBonusEnrollmentConfig> {
        override fun createFromParcel(source: Parcel): CryptoBonusEnrollmentConfig {
            // Each readString result is forced non-null, so a parcel holding a null string here
            // throws instead of building a config.
            return CryptoBonusEnrollmentConfig(
                campaignId = source.readString()!!,
                profitCap = source.readString()!!,
                grantAmount = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CryptoBonusEnrollmentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
