/*
 * Lists the disclaimer kinds, covering balance, fees, damaged or renewed cards, billing address,
 * currency conversion and domestic use, as a Parcelable enum.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class DisclaimerType : Parcelable {
    POSITIVE_BALANCE,
    COVER_FEE,
    DAMAGED_DISCLAIMER,
    RENEWED_DISCLAIMER,
    RENEWED_ACTIVATION_SCREEN_DISCLAIMER,
    READY_TO_USE_DISCLAIMER,
    USE_IT_AS_CREDIT_CARD_DISCLAIMER,
    EDIT_BILLING_ADDRESS,
    FX_CONVERSION,
    DOMESTIC_USE,
    INC_FOOTER_DISCLAIMER,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, so parceling goes by name rather than ordinal: reordering
     * constants keeps old parcels readable, while renaming one makes valueOf throw when they are
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DisclaimerType> {
        override fun createFromParcel(source: Parcel): DisclaimerType {
            return DisclaimerType.valueOf(source.readString())
        }

        override fun newArray(size: Int): Array<DisclaimerType?> {
            return arrayOfNulls<DisclaimerType>(size)
        }
    }
}
