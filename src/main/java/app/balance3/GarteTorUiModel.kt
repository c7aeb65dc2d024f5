package app.balance3

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class GarteTorUiModel(
    @DrawableRes val icon: Int,
    val title: String,
    val subtitle: String
) : Parcelable {

    /**
     * The order must be int, title, subtitle, matching writeToParcel. MeltaRioUiModel
     * also reads these inline from its own parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * No size or marker is written, so the parent parcel depends on exactly these three fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GarteTorUiModel> {
        override fun createFromParcel(parcel: Parcel) = GarteTorUiModel(parcel)

        override fun newArray(size: Int): Array<GarteTorUiModel?> = arrayOfNulls(size)
    }
}
