/*
 * Holds one suggested FAQ entry and parcels its id, title and tracking. FaqSuggestionCreator reads
 * them back in the same order, and CREATOR exposes that creator as the required static field.
 */
package app.helpcenter4

import android.os.Parcel
import android.os.Parcelable
import app.faq.model.FaqTracking

data class FaqSuggestion(
    val id: Long,
    val title: String,
    val tracking: FaqTracking
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(title)
            writeParcelable(tracking, flags)
        }
    }

    class FaqSuggestionCreator : Parcelable.Creator<FaqSuggestion> {
        /**
         * The read order must match writeToParcel; a null title or tracking makes its !! throw.
         */
        override fun createFromParcel(parcel: Parcel): FaqSuggestion =
            FaqSuggestion(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable<FaqTracking>(FaqSuggestion::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<FaqSuggestion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqSuggestion> = FaqSuggestionCreator()
    }
}
