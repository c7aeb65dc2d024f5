/*
 * Holds the drawable ids, texts and visibility flags that describe how a card face is drawn, and
 * flattens them to a Parcel and back. writeToParcel and
 * ConfigurationUiModelCreator.createFromParcel handle the thirteen fields in one fixed order. A
 * Parcel stores no field names, so a single shifted read misreads every value after it.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class PrepaidCardConfigurationUiModel(
        @DrawableRes val backgroundImageRes: Int,
        @DrawableRes val schemeImageRes: Int,
        @DrawableRes val contactlessImageRes: Int = 0,
        @DrawableRes val overlayImageRes: Int = 0,
        val overlayText: String? = null,
        val expiryDate: String? = null,
        val cardPan: String? = null,
        val cvv: String? = null,
        val cardholderName: String? = null,
        @DrawableRes val brandLogo: Int = 0,
        val isChipVisible: Boolean = false,
        val isLimitedUseVisible: Boolean = false,
        val isBlurred: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundImageRes)
        dest.writeInt(schemeImageRes)
        dest.writeInt(contactlessImageRes)
        dest.writeInt(overlayImageRes)
        // Nullable strings need no presence flag, because writeString records null and readString
        // returns it as null.
        dest.writeString(overlayText)
        dest.writeString(expiryDate)
        dest.writeString(cardPan)
        dest.writeString(cvv)
        dest.writeString(cardholderName)
        dest.writeInt(brandLogo)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isChipVisible) 1 else 0)
        dest.writeInt(if (isLimitedUseVisible) 1 else 0)
        dest.writeInt(if (isBlurred) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardConfigurationUiModel> = ConfigurationUiModelCreator()
    }

    class ConfigurationUiModelCreator : Parcelable.Creator<PrepaidCardConfigurationUiModel> {

        override fun createFromParcel(parcel: Parcel) = PrepaidCardConfigurationUiModel(
                backgroundImageRes = parcel.readInt(),
                schemeImageRes = parcel.readInt(),
                contactlessImageRes = parcel.readInt(),
                overlayImageRes = parcel.readInt(),
                overlayText = parcel.readString(),
                expiryDate = parcel.readString(),
                cardPan = parcel.readString(),
                cvv = parcel.readString(),
                cardholderName = parcel.readString(),
                brandLogo = parcel.readInt(),
                isChipVisible = parcel.readInt() != 0,
                isLimitedUseVisible = parcel.readInt() != 0,
                isBlurred = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PrepaidCardConfigurationUiModel?> = arrayOfNulls(size)
    }
}
