/*
 * Carries a media URL and its type through Android parcels, writing the URL and then the type's
 * enum name, and reading them back in that same order.
 */
package actions

import android.os.Parcel
import android.os.Parcelable

data class MultimediaUiModel(val url: String, val type: MultimediaType) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultimediaUiModel> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<MultimediaUiModel> {
        /**
         * A null string throws NullPointerException, and a name that matches no MultimediaType
         * constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            MultimediaUiModel(
                parcel.readString()!!,
                MultimediaType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<MultimediaUiModel>(size)
    }
}
