/*
 * Carries an optional title, value, key and Filter2 through a Parcel, writing the three strings
 * and then a nullable filter behind a presence marker that the creator reads back in the same
 * order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable

data class ValueChoice(
    val title: String?,
    val value: String?,
    val key: String?,
    val filter: app.p2p.model.Filter2?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(key)

        // A 0 or 1 int is written first so the reader knows whether Filter2 data follows; without
        // it a null filter could not be told apart.
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter.writeToParcel(parcel, flags)
        }
    }

    class ValueChoiceCreator : Parcelable.Creator<ValueChoice> {
        override fun createFromParcel(source: Parcel): ValueChoice {
            source.apply {
                // Arguments are evaluated left to right, so the three strings are read before the
                // presence int, matching the write order.
                return ValueChoice(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else app.p2p.model.Filter2.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<ValueChoice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueChoice> = ValueChoiceCreator()
    }
}
