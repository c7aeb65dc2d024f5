/*
 * Bundles phone entries with a waiting time and parcels them by hand. The entry list is written
 * first and the waiting time last, and PhoneNumberItemsCreator reads that layout back in the same
 * order.
 */
package app.helpcenter4

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PhoneNumberItems(val phoneNumbers: List<PhoneNumber>, val waitingTime: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            with(phoneNumbers) {
                writeInt(size)
                // Entries are written inline with no class name or null marker, so reading must
                // call PhoneNumber's creator directly.
                forEach { it.writeToParcel(parcel, flags) }
            }
            writeInt(waitingTime)
        }
    }

    class PhoneNumberItemsCreator : Parcelable.Creator<PhoneNumberItems> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberItems {
            // The list is written as its size followed by each element
            val size = parcel.readInt()
            // A negative count makes the ArrayList constructor throw before any entry is read.
            val list = ArrayList<PhoneNumber>(size)
            var i = 0
            // Runs exactly size times; with a count of 2 it reads two entries and then the waiting
            // time.
            while (i != size) {
                list.add(PhoneNumber.CREATOR.createFromParcel(parcel))
                i++
            }
            val waitingTime = parcel.readInt()
            return PhoneNumberItems(list, waitingTime)
        }

        override fun newArray(size: Int): Array<PhoneNumberItems?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberItems> = PhoneNumberItemsCreator()
    }
}
