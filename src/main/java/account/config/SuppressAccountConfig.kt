/*
 * Packs an email and a token into a Parcel so the pair can travel between Android components, and
 * rebuilds it through the CREATOR field.
 */
package account.config

import android.os.Parcel
import android.os.Parcelable

data class SuppressAccountConfig(val email: String, val token: String): Parcelable{

   override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(token)
    }

    class SuppressAccountConfigCreator : Parcelable.Creator<SuppressAccountConfig> {
        override fun createFromParcel(parcel: Parcel): SuppressAccountConfig {
            // Fields come back in the write order, email then token; a null string at either spot
            // makes !! throw.
            return SuppressAccountConfig(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<SuppressAccountConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SuppressAccountConfig> = SuppressAccountConfigCreator()
    }
}
