/*
 * Lists deposit states and makes the enum Parcelable by hand: a constant is written as its name
 * and read back by name lookup.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class DepositStatus : Parcelable {
    S3D_AUTH_REQUIRED,
    FAILED,
    CUSTOMER_REDIRECT,
    IN_PROGRESS,
    PROCESSED,
    PENDING,
    SCHEDULED,
    STATUS_CANCELLED,
    INVALID_DATA_REPORTED_BY_PROVIDER,
    PROVIDER_PAYMENT_INSTRUCTIONS,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositStatus> = DepositStatusCreator()
    }

    class DepositStatusCreator : Parcelable.Creator<DepositStatus> {
        /**
         * Throws if the string is null or matches no constant, so a rename breaks reading parcels
         * written under the old name.
         */
        override fun createFromParcel(parcel: Parcel) =
            DepositStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DepositStatus>(size)
    }
}
