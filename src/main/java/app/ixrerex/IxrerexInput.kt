/*
 * Wraps one token so it can be the input type of the ActivityResultLauncher that
 * IxrerexSdkLauncher.createLauncher returns. The token is written and read back as a single
 * string.
 */
package app.ixrerex

import android.os.Parcel
import android.os.Parcelable

data class IxrerexInput(val token: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IxrerexInput> {
        override fun createFromParcel(parcel: Parcel): IxrerexInput {
            return IxrerexInput(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IxrerexInput?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }
}
