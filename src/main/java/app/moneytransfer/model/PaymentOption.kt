/*
 * Pairs a payment option type with its fee amount and parcels both.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

@SuppressLint("ParcelCreator")
data class PaymentOption(val type: String, val feeAmount: BigDecimal): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // BigDecimal has no dedicated Parcel writer, so it goes through Java serialization; the
        // read casts it back and throws if null or another type comes out.
        dest.writeSerializable(feeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOption> = PaymentOptionCreator()
    }

    class PaymentOptionCreator : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(source: Parcel): PaymentOption {
            return PaymentOption(source.readString()!!, source.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<PaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
