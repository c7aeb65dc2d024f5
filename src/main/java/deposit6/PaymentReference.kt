/*
 * Models the items of a payment reference as a sealed set of four kinds, a plain entity value, a
 * reference code, an expiry date and a currency amount, each with an optional description key and
 * a highlight flag. Because the parent is sealed, a when over a PaymentReference can cover every
 * kind without an else branch. Each subclass implements Android's Parcelable by hand:
 * writeToParcel writes its fields in a fixed order and its CREATOR reads them back in that same
 * order, so the two must change together. Value equality, hashing and toString are written out per
 * subclass over all of its fields.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Calendar

sealed class PaymentReference : Parcelable {

    class Entity(val value: String, val descriptionKey: String?, val isHighlighted: Boolean): PaymentReference() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entity) return false

            if (value != other.value) return false
            if (descriptionKey != other.descriptionKey) return false
            if (isHighlighted != other.isHighlighted) return false

            return true
        }

        /**
         * For example Entity("a", null, true) gives 97 for the value, 31 * 97 + 0 = 3007 after the
         * null key, then 31 * 3007 + 1231, the hash of true, = 94448.
         */
        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + isHighlighted.hashCode()
            return result
        }

        override fun toString(): String {
            return "Entity(value=$value, descriptionKey=$descriptionKey, isHighlighted=$isHighlighted)"
        }

        /**
         * Writes value, descriptionKey and the flag as 1 or 0; createFromParcel must read these
         * three in exactly this order, or later fields would be read from the wrong positions.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            dest.writeString(descriptionKey)
            dest.writeInt(if (isHighlighted) 1 else 0)
        }

        override fun describeContents() = 0

        /**
         * Android locates a Parcelable's creator through a static field named CREATOR, which
         * naming the companion object CREATOR provides; newArray only allocates an array of nulls
         * of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity {
                // value is non-null in the constructor, so the !! makes a null string read from
                // the parcel throw instead of building an Entity; any non-zero int reads back as
                // true.
                return Entity(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Entity?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Shares Entity's fields and parcel layout, yet an Entity and a ReferenceCode with the same
     * values are never equal, because each equals first checks for its own class.
     */
    class ReferenceCode(
        val value: String,
        val descriptionKey: String?,
        val isHighlighted: Boolean
    ): PaymentReference() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferenceCode) return false

            if (value != other.value) return false
            if (descriptionKey != other.descriptionKey) return false
            if (isHighlighted != other.isHighlighted) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + isHighlighted.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReferenceCode(value=$value, descriptionKey=$descriptionKey, isHighlighted=$isHighlighted)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            dest.writeString(descriptionKey)
            dest.writeInt(if (isHighlighted) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ReferenceCode> {
            override fun createFromParcel(parcel: Parcel): ReferenceCode {
                return ReferenceCode(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ReferenceCode?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ReferenceExpiry(
        val date: Calendar,
        val descriptionKey: String?,
        val isHighlighted: Boolean
    ): PaymentReference() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferenceExpiry) return false

            // Calendar equality compares the time instant together with calendar settings such as
            // the time zone, so the same moment held in two zones is unequal.
            if (date != other.date) return false
            if (descriptionKey != other.descriptionKey) return false
            if (isHighlighted != other.isHighlighted) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + isHighlighted.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReferenceExpiry(date=$date, descriptionKey=$descriptionKey, isHighlighted=$isHighlighted)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The date goes through Java serialization rather than plain fields, and
            // createFromParcel casts what it reads back to Calendar, so that cast fails if the
            // slot holds null or another type.
            dest.writeSerializable(date)
            dest.writeString(descriptionKey)
            dest.writeInt(if (isHighlighted) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ReferenceExpiry> {
            override fun createFromParcel(parcel: Parcel): ReferenceExpiry {
                return ReferenceExpiry(parcel.readSerializable() as Calendar, parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ReferenceExpiry?> {
                return arrayOfNulls(size)
            }
        }

    }

    class CurrencyAmount(
        val currency: String,
        val amount: BigDecimal,
        val descriptionKey: String?,
        val isHighlighted: Boolean
    ): PaymentReference() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrencyAmount) return false

            if (currency != other.currency) return false
            // BigDecimal equality counts scale, so 5.0 and 5.00 in the same currency make unequal
            // references.
            if (amount != other.amount) return false
            if (descriptionKey != other.descriptionKey) return false
            if (isHighlighted != other.isHighlighted) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + isHighlighted.hashCode()
            return result
        }

        override fun toString(): String {
            return "CurrencyAmount(currency=$currency, amount=$amount, descriptionKey=$descriptionKey, isHighlighted=$isHighlighted)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currency)
            // The amount is serialized between the currency and the description key, and the
            // reader follows the same four-step order.
            dest.writeSerializable(amount)
            dest.writeString(descriptionKey)
            dest.writeInt(if (isHighlighted) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CurrencyAmount> {
            override fun createFromParcel(parcel: Parcel): CurrencyAmount {
                return CurrencyAmount(parcel.readString()!!, parcel.readSerializable() as BigDecimal, parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CurrencyAmount?> {
                return arrayOfNulls(size)
            }
        }

    }

}
