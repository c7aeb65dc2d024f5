/*
 * Pairs two Android string resource ids used by prepaid card screens and parcels them as two ints,
 * read back in the order they were written.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class PrepaidCardPurposeUiModel(
    @StringRes val dashboardScreenTitle: Int,
    @StringRes val checkListAboutCardButtonName: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the resource ids travel, and the text is resolved later from resources. @StringRes
        // is checked by lint, not at runtime, so any int would pass through here.
        dest.writeInt(dashboardScreenTitle)
        dest.writeInt(checkListAboutCardButtonName)
    }

    class PrepaidCardPurposeUiModelCreator : Parcelable.Creator<PrepaidCardPurposeUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardPurposeUiModel {
            val prepaidCardPurposeUiModel = PrepaidCardPurposeUiModel(
                parcel.readInt(),
                parcel.readInt()
            )
            return prepaidCardPurposeUiModel
        }

        override fun newArray(size: Int): Array<PrepaidCardPurposeUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardPurposeUiModel> = PrepaidCardPurposeUiModelCreator()
    }
}
