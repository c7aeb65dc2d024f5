/*
 * Parcelable value types for the crypto withdrawal screens, each flattening itself into a Parcel
 * by hand. EvmeBexAmount is the building block. The fee, receive-amount and rate types write their
 * amounts either inline through its writeToParcel or as nullable parcelables, and each CREATOR
 * must read the fields back in exactly the order and form they were written.
 */
package app.crypto.withdraw

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * An amount in one currency, as the crypto withdrawal (EvmeBex) screens pass it around.
 */
data class EvmeBexAmount(
    val amount: BigDecimal,
    val currency: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The amount travels as its plain decimal string, so digits and scale survive the trip;
        // 1.50 is written as "1.50" and read back with scale 2.
        dest.writeString(amount.toPlainString())
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmeBexAmount> = object : Parcelable.Creator<EvmeBexAmount> {
            // Both reads use !!, so a parcel holding a null where a string was expected fails with
            // a NullPointerException instead of producing an amount.
            override fun createFromParcel(parcel: Parcel) =
                EvmeBexAmount(BigDecimal(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int): Array<EvmeBexAmount?> = arrayOfNulls(size)
        }
    }
}

/**
 * One fee of a crypto withdrawal: its fiat part, its crypto part (when known) and, for fees
 * charged as a share of the amount, the percentage.
 */
data class EvmeBexFee(
    val fiatAmount: EvmeBexAmount?,
    val cryptoAmount: EvmeBexAmount?,
    val feePercent: BigDecimal? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name or a null marker, which is what lets the nullable
        // fiat and crypto parts come back as null through readParcelable.
        dest.writeParcelable(fiatAmount, flags)
        dest.writeParcelable(cryptoAmount, flags)
        // A null percentage is written as a null string, and the reader skips the let on it, so
        // null comes back as null.
        dest.writeString(feePercent?.toPlainString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmeBexFee> = object : Parcelable.Creator<EvmeBexFee> {
            override fun createFromParcel(parcel: Parcel) = EvmeBexFee(
                parcel.readParcelable(EvmeBexAmount::class.java.classLoader),
                parcel.readParcelable(EvmeBexAmount::class.java.classLoader),
                parcel.readString()?.let { BigDecimal(it) },
            )

            override fun newArray(size: Int): Array<EvmeBexFee?> = arrayOfNulls(size)
        }
    }
}

/**
 * What the recipient gets: the crypto amount and, when it can be worked out, its fiat value.
 */
data class EvmeBexReceiveAmount(
    val crypto: EvmeBexAmount,
    val fiat: EvmeBexAmount?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The required crypto amount is written inline with no class name, so createFromParcel
        // must read it through EvmeBexAmount.CREATOR directly, while the nullable fiat part goes
        // through the writeParcelable and readParcelable pair.
        crypto.writeToParcel(dest, flags)
        dest.writeParcelable(fiat, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmeBexReceiveAmount> = object : Parcelable.Creator<EvmeBexReceiveAmount> {
            override fun createFromParcel(parcel: Parcel) = EvmeBexReceiveAmount(
                EvmeBexAmount.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(EvmeBexAmount::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<EvmeBexReceiveAmount?> = arrayOfNulls(size)
        }
    }
}

/**
 * An exchange rate as a pair of amounts: [baseAmount] is worth [quoteAmount].
 */
data class EvmeBexExchangeRate(
    val baseAmount: EvmeBexAmount,
    val quoteAmount: EvmeBexAmount,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base is written before quote and the CREATOR reads the two inline amounts in that same
        // order, so changing one side alone would swap the rate.
        baseAmount.writeToParcel(dest, flags)
        quoteAmount.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvmeBexExchangeRate> = object : Parcelable.Creator<EvmeBexExchangeRate> {
            override fun createFromParcel(parcel: Parcel) = EvmeBexExchangeRate(
                EvmeBexAmount.CREATOR.createFromParcel(parcel),
                EvmeBexAmount.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<EvmeBexExchangeRate?> = arrayOfNulls(size)
        }
    }
}
