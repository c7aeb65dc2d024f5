/*
 * Holds one nullable colour string for a jersey segment and parcels it as a single string.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class JerseySegment(
    val color: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JerseySegment> = SegmentCreator()
    }

    override fun describeContents(): Int = 0

    private class SegmentCreator : Parcelable.Creator<JerseySegment> {
        /**
         * readString gives null back when null was written, so a missing colour survives the round
         * trip.
         */
        override fun createFromParcel(parcel: Parcel): JerseySegment = JerseySegment(parcel.readString())

        override fun newArray(size: Int): Array<JerseySegment?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
    }
}
