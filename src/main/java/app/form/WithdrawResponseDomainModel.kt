/*
 * Bundles a withdrawal response (identifiers, status, amount, estimated time, an optional
 * localized error and a list of next actions) and flattens it into a Parcel field by field. A
 * Parcel stores no field names, so writeToParcel and the creator must visit the fields in exactly
 * the same order. Nested types reuse their own writers and creators.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Calendar

data class WithdrawResponseDomainModel(
    val id: String,
    val status: String?,
    val challenge: String?,
    val customerCurrency: String?,
    val customerAmount: BigDecimal?,
    val statusDetail: String?,
    val transactionEta: Calendar?,
    val localizedError: WithdrawLocalizedError?,
    val nextBestActions: List<WithdrawNextBestAction>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(status)
            writeString(challenge)
            writeString(customerCurrency)
            // BigDecimal and Calendar go through Java serialization. A null is written as null and
            // readSerializable returns it, which the nullable casts in the creator accept.
            writeSerializable(customerAmount)
            writeString(statusDetail)
            writeSerializable(transactionEta)

            // Presence flag for the optional error, followed by its contents
            if (localizedError == null) {
                writeInt(0)
            } else {
                writeInt(1)
                localizedError.writeToParcel(dest, flags)
            }

            // The list is prefixed with its count. For example, two actions write 2 and then each
            // action's name and text, while an empty list writes only 0.
            writeInt(nextBestActions.size)
            nextBestActions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class WithdrawResponseCreator : Parcelable.Creator<WithdrawResponseDomainModel> {
        /**
         * Arguments follow the write order. The error flag int is read before any error body, and
         * the range 0 until count runs exactly count nested reads. The id must be non-null or the
         * !! throws.
         */
        override fun createFromParcel(parcel: Parcel) = WithdrawResponseDomainModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readSerializable() as Calendar?,
            if (parcel.readInt() == 0) null else WithdrawLocalizedError.CREATOR.createFromParcel(
                parcel
            ),
            (0 until parcel.readInt()).map { WithdrawNextBestAction.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<WithdrawResponseDomainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawResponseDomainModel> = WithdrawResponseCreator()
    }
}
