/*
 * Holds the data for one preference row, with string resource ids for its texts and a mutable
 * checked flag. Parcelable is implemented by hand, so writeToParcel and createFromParcel must
 * write and read the fields in exactly the same order.
 */
package com.fenretia.wallet.gui.legacycomponents.userpreference

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class UserPreferencesUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    var isChecked: Boolean,
    val key: String,
    val clickableText: Int? = null,
    val urlForClickableText: String? = null,
    @StringRes val altDescription: Int? = null,
    val descriptionVisible: Boolean = true,
    val shouldAttachClickListener: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(description)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeString(key)
        // A nullable Int is stored as a presence flag followed by the value; for example, 5 is
        // written as 1 then 5, and null is written as just 0.
        if (clickableText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clickableText)
        }
        // A null string can be written here and is read back as null.
        dest.writeString(urlForClickableText)
        if (altDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(altDescription)
        }
        dest.writeInt(if (descriptionVisible) 1 else 0)
        dest.writeInt(if (shouldAttachClickListener) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserPreferencesUiModel> {
        override fun createFromParcel(parcel: Parcel): UserPreferencesUiModel {
            // Fields are read in write order; key is asserted non-null because it was written from
            // a non-null field.
            return UserPreferencesUiModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Creates an empty array, filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserPreferencesUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
