/*
 * Holds one FAQ search hit and sends it through Android Parcels. writeToParcel writes the fields
 * in a fixed order, and FaqSearchResultCreator reads them back in that same order. CREATOR exposes
 * the creator as the static field that Parcelable requires.
 */
package app.helpcenter4

import android.os.Parcel
import android.os.Parcelable
import app.faq.model.FaqTracking

data class FaqSearchResult(
    val id: Long,
    val title: String,
    val description: String,
    val answer: String,
    val tracking: FaqTracking
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(title)
            writeString(description)
            writeString(answer)
            // tracking must itself be Parcelable, and it is nested with its own class name, so
            // reading it back needs a class loader.
            writeParcelable(tracking, flags)
        }
    }

    class FaqSearchResultCreator : Parcelable.Creator<FaqSearchResult> {
        /**
         * Reads must follow writeToParcel's order exactly; each !! throws if a string or tracking
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): FaqSearchResult =
            FaqSearchResult(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<FaqTracking>(FaqSearchResult::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<FaqSearchResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqSearchResult> = FaqSearchResultCreator()
    }
}
