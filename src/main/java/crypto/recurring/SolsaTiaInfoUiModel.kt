/*
 * Carries a title, description and background resource id for a UI, and flattens them to a Parcel
 * by hand. Writing and reading go through the same three ints.
 */
package crypto.recurring

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SolsaTiaInfoUiModel(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val backgroundResId: Int
) : Parcelable {

    /**
     * The write order here (title, description, background) must match the read order in
     * createFromParcel, or the ids swap places on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        dest.writeInt(descriptionResId)
        dest.writeInt(backgroundResId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolsaTiaInfoUiModel> = object : Parcelable.Creator<SolsaTiaInfoUiModel> {
            override fun createFromParcel(parcel: Parcel) = SolsaTiaInfoUiModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<SolsaTiaInfoUiModel>(size)
        }
    }
}
