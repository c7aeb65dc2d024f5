/*
 * Models a payment amount as a sealed set of immutable value classes that Android can pass between
 * components through a Parcel. FlatAmount holds a value and a currency. The LimitedAmount variants
 * hold a value alone, or a value with a minimum, a maximum or both, plus a currency. Each class's
 * writeToParcel writes its fields in a fixed order, and its nested Creator reads them back in that
 * same order, so the two must always change together. Equality and hashing cover every field, and
 * BigDecimal equality includes scale.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Because the interface is sealed, a when over Amount2 can cover FlatAmount and the four
 * LimitedAmount classes without an else branch.
 */
sealed interface Amount2 : Parcelable {
    class FlatAmount(
        val value: BigDecimal,
        val currency: String,
    ) : Amount2 {

        /**
         * Zero means the parcel carries no file descriptors, because only serialized numbers and
         * strings are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FlatAmount) return false

            // BigDecimal.equals compares scale as well as numeric value, so FlatAmount(1.0, "USD")
            // does not equal FlatAmount(1.00, "USD"); use compareTo if numeric equality is wanted.
            if (value != other.value) return false
            if (currency != other.currency) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are mixed with the usual 31 multiplier in the same order equals checks them,
            // so equal amounts always hash equally; BigDecimal's hash also depends on scale, which
            // keeps this consistent with equals.
            var result = value.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "Flat(value=$value, currency=$currency)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Parcel has no BigDecimal writer, so the value goes through Java serialization; value
            // must be written before currency because createFromParcel reads positionally.
            dest.writeSerializable(value)
            dest.writeString(currency)
        }

        class FlatAmountCreator : Parcelable.Creator<FlatAmount> {
            /**
             * Reads must mirror writeToParcel exactly: a misaligned read makes the cast throw
             * ClassCastException, and a null currency string makes the !! throw
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) =
                FlatAmount(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                )

            /**
             * The framework uses this to allocate typed arrays when unparceling lists; every slot
             * starts as null until filled.
             */
            override fun newArray(size: Int) = arrayOfNulls<FlatAmount>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlatAmount> = FlatAmountCreator()
        }
    }

    /**
     * Groups the amount kinds that may carry bounds; SimpleAmount is the only one without a
     * currency.
     */
    sealed interface LimitedAmount : Amount2 {
        class SimpleAmount(
            val value: BigDecimal,
        ) : LimitedAmount {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Compares value with scale included, for example 5 and 5.0 are unequal here.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SimpleAmount) return false

                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "Simple(value=$value)"
            }

            /**
             * Only one field is written, so SimpleAmountCreator reads exactly one serialized
             * value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
            }

            class SimpleAmountCreator : Parcelable.Creator<SimpleAmount> {
                /**
                 * The cast fails if the parcel holds anything other than a BigDecimal at this
                 * position.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    SimpleAmount(
                        parcel.readSerializable() as BigDecimal,
                    )

                override fun newArray(size: Int) = arrayOfNulls<SimpleAmount>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SimpleAmount> = SimpleAmountCreator()
            }
        }

        class WithMaxAmount(
            val value: BigDecimal,
            val maxAmount: BigDecimal,
            val currency: String,
        ) : LimitedAmount {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * All three fields must match; a different currency alone makes two amounts unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WithMaxAmount) return false

                if (value != other.value) return false
                if (maxAmount != other.maxAmount) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                result = 31 * result + maxAmount.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "WithMaxAmount(value=$value, maxAmount=$maxAmount, currency=$currency)"
            }

            /**
             * Written order is value, maxAmount, currency.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
                dest.writeSerializable(maxAmount)
                dest.writeString(currency)
            }

            class WithMaxAmountCreator : Parcelable.Creator<WithMaxAmount> {
                /**
                 * Both BigDecimal reads are positional and of the same type, so swapping the
                 * writes would silently swap value and maxAmount instead of failing.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    WithMaxAmount(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<WithMaxAmount>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WithMaxAmount> = WithMaxAmountCreator()
            }
        }

        class WithMinAmount(
            val value: BigDecimal,
            val minAmount: BigDecimal,
            val currency: String,
        ) : LimitedAmount {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same field-by-field check as WithMaxAmount, with minAmount in place of maxAmount.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WithMinAmount) return false

                if (value != other.value) return false
                if (minAmount != other.minAmount) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                result = 31 * result + minAmount.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "WithMinAmount(value=$value, minAmount=$minAmount, currency=$currency)"
            }

            /**
             * Written order is value, minAmount, currency; WithMinAmountCreator depends on it.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
                dest.writeSerializable(minAmount)
                dest.writeString(currency)
            }

            class WithMinAmountCreator : Parcelable.Creator<WithMinAmount> {
                /**
                 * The first read becomes value and the second minAmount, matching the write order.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    WithMinAmount(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<WithMinAmount>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WithMinAmount> = WithMinAmountCreator()
            }
        }

        class WithMinMaxAmount(
            val value: BigDecimal,
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal,
            val currency: String,
        ) : LimitedAmount {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Equality needs all four fields to match, including BigDecimal scale on each of the
             * three numbers.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WithMinMaxAmount) return false

                if (value != other.value) return false
                if (minAmount != other.minAmount) return false
                if (maxAmount != other.maxAmount) return false
                if (currency != other.currency) return false

                return true
            }

            /**
             * Four fields are folded in equals order, for example result = 31 * (31 * (31 *
             * h(value) + h(min)) + h(max)) + h(currency).
             */
            override fun hashCode(): Int {
                var result = value.hashCode()
                result = 31 * result + minAmount.hashCode()
                result = 31 * result + maxAmount.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "WithMinMaxAmount(value=$value, minAmount=$minAmount, maxAmount=$maxAmount, currency=$currency)"
            }

            /**
             * Written order is value, minAmount, maxAmount, currency; WithMinMaxAmountCreator
             * reads exactly this sequence.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
                dest.writeSerializable(minAmount)
                dest.writeSerializable(maxAmount)
                dest.writeString(currency)
            }

            class WithMinMaxAmountCreator : Parcelable.Creator<WithMinMaxAmount> {
                /**
                 * Three same-typed positional reads: reordering the writes would exchange the
                 * bounds without any exception.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    WithMinMaxAmount(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<WithMinMaxAmount>(size)
            }

            companion object {
                /**
                 * The static CREATOR field is what Parcel uses to rebuild WithMinMaxAmount;
                 * without it, unparceling this class fails.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<WithMinMaxAmount> = WithMinMaxAmountCreator()
            }
        }
    }
}
