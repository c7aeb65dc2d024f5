/*
 * Models a payment amount as a sealed hierarchy with three cases: a plain value, a value with a
 * minimum and a currency, or a flat value with a currency. Each case implements Parcelable by
 * hand. It writes its BigDecimal fields through Java serialization and its strings directly, and
 * its CREATOR reads them back in the same order with casts.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

sealed interface PaymentAmount : Parcelable {

    val value: BigDecimal

    /**
     * Sub-hierarchy for variant amounts; Flat sits outside it, so a when over AmountVariant covers
     * only Simple and WithMinAmount.
     */
    sealed interface AmountVariant : PaymentAmount {

        data class Simple(
            override val value: BigDecimal,
        ) : AmountVariant {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // BigDecimal goes through writeSerializable because Parcel has no decimal writer,
                // and createFromParcel casts it back.
                dest.writeSerializable(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Simple> =
                    object : Parcelable.Creator<Simple> {
                        // The cast fails if the next serialized value in the parcel is not a
                        // BigDecimal.
                        override fun createFromParcel(parcel: Parcel) = Simple(
                            parcel.readSerializable() as BigDecimal
                        )

                        override fun newArray(size: Int): Array<Simple?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class WithMinAmount(
            override val value: BigDecimal,
            val minAmount: BigDecimal,
            val currency: String,
        ) : AmountVariant {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order is value, minAmount, currency, and createFromParcel reads the same
             * sequence; reordering only one side would swap value and minAmount.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
                dest.writeSerializable(minAmount)
                dest.writeString(currency)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WithMinAmount> =
                    object : Parcelable.Creator<WithMinAmount> {
                        // Two serialized reads come before the string, and a null currency fails
                        // the non-null assertion.
                        override fun createFromParcel(parcel: Parcel) = WithMinAmount(
                            parcel.readSerializable() as BigDecimal,
                            parcel.readSerializable() as BigDecimal,
                            parcel.readString()!!,
                        )

                        override fun newArray(size: Int): Array<WithMinAmount?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    data class Flat(
        override val value: BigDecimal,
        val currency: String,
    ) : PaymentAmount {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as WithMinAmount without the minimum: value, then currency.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(value)
            dest.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Flat> =
                object : Parcelable.Creator<Flat> {
                    override fun createFromParcel(parcel: Parcel) = Flat(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Flat?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
