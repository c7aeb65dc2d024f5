/*
 * Bundles compliance items, selected selector items and two countries with their translated names
 * so they can pass through an Android Parcel. writeToParcel writes the eight properties in
 * constructor order, and the creator reads them back in that same order. Lists carry a presence
 * flag and a size. Single objects and strings rely on the Parcel's own null handling.
 */
package compliance2

import android.os.Parcel
import android.os.Parcelable
import app.purpose.SelectorItem
import com.fenretia.wallet.commons.api.model.Country

/**
 * Every property defaults to null, so a holder can be built with nothing set and copy can then
 * replace single fields.
 */
data class CustomerComplianceDetailsDataHolder(
    val customerComplianceDetails: List<ComplianceItem>? = null,
    val selectedSourceOfWealth: List<SelectorItem>? = null,
    val selectedIntentOfUse: SelectorItem? = null,
    val selectedOccupation: SelectorItem? = null,
    val nationality: Country? = null,
    val nationalityTranslatedName: String? = null,
    val secondNationality: Country? = null,
    val secondNationalityTranslatedName: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerComplianceDetailsDataHolder> {
            override fun createFromParcel(parcel: Parcel): CustomerComplianceDetailsDataHolder {
                // Arguments are read by position and must follow the write order exactly: the two
                // lists first, then the objects and strings interleaved.
                return CustomerComplianceDetailsDataHolder(
                    listOfParcelables(parcel),
                    listOfParcelables(parcel),
                    parcel.readParcelable(CustomerComplianceDetailsDataHolder::class.java.classLoader),
                    parcel.readParcelable(CustomerComplianceDetailsDataHolder::class.java.classLoader),
                    parcel.readParcelable(CustomerComplianceDetailsDataHolder::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(CustomerComplianceDetailsDataHolder::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CustomerComplianceDetailsDataHolder?> {
                return arrayOfNulls(size)
            }

            /**
             * Reads a nullable list: a 0 flag means the list is null, otherwise the size
             * follows, then each element.
             */
            private fun <T : Parcelable> listOfParcelables(parcel: Parcel): List<T>? {
                if (parcel.readInt() == 0) {
                    return null
                }
                val listSize = parcel.readInt()
                return ArrayList<T>(listSize).apply {
                    repeat(listSize) {
                        // writeParcelable records each element's class name, so a ComplianceItem
                        // element comes back as its own subclass.
                        @Suppress("UNCHECKED_CAST")
                        add(parcel.readParcelable<T>(CustomerComplianceDetailsDataHolder::class.java.classLoader) as T)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Mirrors listOfParcelables: a null list becomes the single int 0, while a two-item list
        // becomes 1, 2, then both parcelables.
        fun <T : Parcelable> Parcel.writeListOfParcelables(list: List<T>?) {
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach { writeParcelable(it, flags) }
            }
        }

        dest.writeListOfParcelables(customerComplianceDetails)
        dest.writeListOfParcelables(selectedSourceOfWealth)
        // A null value is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(selectedIntentOfUse, flags)
        dest.writeParcelable(selectedOccupation, flags)
        dest.writeParcelable(nationality, flags)
        // writeString also accepts null, so an unset name round-trips as null.
        dest.writeString(nationalityTranslatedName)
        dest.writeParcelable(secondNationality, flags)
        dest.writeString(secondNationalityTranslatedName)
    }
}
