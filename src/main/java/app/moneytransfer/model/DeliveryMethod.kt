/*
 * Describes one way a transfer can be delivered and flattens it into a Parcel as four strings:
 * type, processing time enum name, optional operator name and status enum name.
 * DeliveryMethodCreator reads them back in that same order and turns the two enum names into
 * constants with valueOf, so the write and read sequences must always change together.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Delivery data model class
 */
@SuppressLint("ParcelCreator")
data class DeliveryMethod(
    val type: String,
    val processingTime: DeliveryProcessingTime,
    val operatorName: String?,
    val status: DeliveryStatus
) : Parcelable {

    /**
     * Enums go in by name, not ordinal, so reordering constants keeps reading intact while
     * renaming one makes valueOf throw IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(processingTime.name)
        dest.writeString(operatorName)
        dest.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMethod> = DeliveryMethodCreator()
    }

    /**
     * Custom creator
     */
    class DeliveryMethodCreator : Parcelable.Creator<DeliveryMethod> {
        /**
         * Type and both enum names must come back non-null or !! throws; only the operator name
         * may be null.
         */
        override fun createFromParcel(source: Parcel): DeliveryMethod {
            return DeliveryMethod(
                source.readString()!!,
                DeliveryProcessingTime.valueOf(source.readString()!!),
                source.readString(),
                DeliveryStatus.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DeliveryMethod?> {
            return arrayOfNulls(size)
        }
    }

    /*
        Enum class for processing time types.
     */
    enum class DeliveryProcessingTime {
        INSTANT,
        WORKING_DAYS_MAX_1,
        WORKING_DAYS_MAX_2,
        UNKNOWN;
    }

    enum class DeliveryStatus {
        ENABLED,
        UNDER_MAINTENANCE,
        RESTRICTED_CORRIDOR;
    }
}
