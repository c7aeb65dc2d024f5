/*
 * A sealed set of payment authentication outcomes that can be passed as Parcelables. Each variant
 * writes its fields and reads them back in the same order through a hand-written Creator. That
 * Creator is exposed as the static CREATOR field that Android's Parcelable lookup expects. Collect
 * carries a currency and an amount, Collected carries an optional device fingerprint id, and
 * AbandonedResult is a singleton.
 */
package app.payment.auth

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

sealed class PaymentAuthResult : Parcelable {

    data class Collect(
        val uploadSenderCurrency: String,
        val uploadSenderAmount: BigDecimal
    ) : PaymentAuthResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(uploadSenderCurrency)
                // BigDecimal goes through Java serialization, so the read side must cast
                // readSerializable back at the same position.
                writeSerializable(uploadSenderAmount)
            }
        }

        class CollectResultCreator : Parcelable.Creator<Collect> {
            override fun createFromParcel(parcel: Parcel): Collect {
                return Collect(
                    parcel.readString()!!,
                    (parcel.readSerializable() as BigDecimal)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Collect>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Collect> = CollectResultCreator()
        }
    }

    data class Collected(
        val deviceFingerprintId: String?
    ) : PaymentAuthResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null and readString returns it, so a missing fingerprint id
            // survives the round trip.
            dest.writeString(deviceFingerprintId)
        }

        class CollectedResultCreator : Parcelable.Creator<Collected> {
            override fun createFromParcel(parcel: Parcel): Collected {
                return Collected(parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<Collected>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Collected> = CollectedResultCreator()
        }
    }

    object AbandonedResult : PaymentAuthResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data. The creator consumes it to keep the read and write
            // positions aligned.
            dest.writeInt(1)
        }

        class AbandonedResultCreator : Parcelable.Creator<AbandonedResult> {
            override fun createFromParcel(parcel: Parcel): AbandonedResult {
                parcel.readInt()
                // Returning the object itself keeps a single instance after unparcelling, so
                // identity checks still hold.
                return AbandonedResult
            }

            override fun newArray(size: Int) = arrayOfNulls<AbandonedResult>(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AbandonedResult> = AbandonedResultCreator()
    }
}
