/*
 * Describes a jersey as layered segments and flattens it into an Android Parcel and back. The
 * three required segments are written first, in order. Each optional pattern segment then follows,
 * preceded by an int flag: 0 for absent and 1 for present. createFromParcel must read fields in
 * exactly this order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

/**
 * Sleeves and accent default to base, so a one-colour jersey needs only base.
 */
data class Jersey(
    val base: JerseySegment,
    val sleeves: JerseySegment = base,
    val accent: JerseySegment = base,
    val horizontals: JerseySegment? = null,
    val split: JerseySegment? = null,
    val squares: JerseySegment? = null,
    val stripes: JerseySegment? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Jersey> = JerseyCreator()
    }

    override fun describeContents(): Int = 0

    private class JerseyCreator : Parcelable.Creator<Jersey> {
        /**
         * Reads base, sleeves and accent unconditionally. For each optional segment it reads the
         * flag and reads a segment only when the flag is nonzero, so any flag other than 0 counts
         * as present.
         */
        override fun createFromParcel(parcel: Parcel): Jersey = Jersey(
            JerseySegment.CREATOR.createFromParcel(parcel),
            JerseySegment.CREATOR.createFromParcel(parcel),
            JerseySegment.CREATOR.createFromParcel(parcel),
            parcel.readInt().takeIf { it != 0 }?.let { JerseySegment.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { JerseySegment.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { JerseySegment.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { JerseySegment.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Jersey?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        base.writeToParcel(dest, flags)
        sleeves.writeToParcel(dest, flags)
        accent.writeToParcel(dest, flags)
        // This write order must mirror createFromParcel, or every later field is misread.
        if (horizontals == null) dest.writeInt(0) else {
            dest.writeInt(1); horizontals.writeToParcel(dest, flags)
        }
        if (split == null) dest.writeInt(0) else {
            dest.writeInt(1); split.writeToParcel(dest, flags)
        }
        if (squares == null) dest.writeInt(0) else {
            dest.writeInt(1); squares.writeToParcel(dest, flags)
        }
        if (stripes == null) dest.writeInt(0) else {
            dest.writeInt(1); stripes.writeToParcel(dest, flags)
        }
    }
}
