/*
 * Makes a province value Parcelable. writeToParcel writes the id and then the name, and
 * ProvinceCreator, exposed as CREATOR, reads them back in that order.
 */
package wallet.model

import android.os.Parcel
import android.os.Parcelable

data class Province(val id: String, val provinceName: String) : Parcelable {
    class ProvinceCreator : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            // The read order must match writeToParcel below. The !! throws if a null string is
            // read.
            return Province(id = parcel.readString()!!, provinceName = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Province?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Province> = ProvinceCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(provinceName)
    }
}
