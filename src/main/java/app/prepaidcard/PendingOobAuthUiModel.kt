/*
 * Holds the details of one pending authorization for display in the prepaid card screens and
 * carries them between Android components as a Parcelable. Equality, hashing and text form are
 * written out by hand over all eight properties. writeToParcel and the creator share one fixed
 * field order. The nested configuration model is written inline with no type marker, and the
 * creator reads it directly through that model's own CREATOR at the same position.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class PendingOobAuthUiModel(
    val authId: String,
    val merchantName: String,
    val transactionAmount: BigDecimal,
    val transactionCurrency: String,
    val lastFourDigits: String,
    val cardBrand: String,
    val schema: String,
    val configurationUiModel: PrepaidCardConfigurationUiModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property. transactionAmount uses BigDecimal.equals, which also compares
     * scale, so amounts of 10.0 and 10.00 make two otherwise identical models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingOobAuthUiModel) return false

        if (authId != other.authId) return false
        if (merchantName != other.merchantName) return false
        if (transactionAmount != other.transactionAmount) return false
        if (transactionCurrency != other.transactionCurrency) return false
        if (lastFourDigits != other.lastFourDigits) return false
        if (cardBrand != other.cardBrand) return false
        if (schema != other.schema) return false
        if (configurationUiModel != other.configurationUiModel) return false

        return true
    }

    /**
     * Mixes the same eight properties that equals checks using the 31-multiplier scheme, so equal
     * models hash equally. Adding or removing a property means changing equals, hashCode, toString
     * and both parcel methods together.
     */
    override fun hashCode(): Int {
        var result = authId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + transactionAmount.hashCode()
        result = 31 * result + transactionCurrency.hashCode()
        result = 31 * result + lastFourDigits.hashCode()
        result = 31 * result + cardBrand.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + configurationUiModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingOobAuthUiModel(authId=$authId, merchantName=$merchantName, transactionAmount=$transactionAmount, transactionCurrency=$transactionCurrency, lastFourDigits=$lastFourDigits, cardBrand=$cardBrand, schema=$schema, configurationUiModel=$configurationUiModel)"
    }

    /**
     * The amount is written as a Serializable, so its exact value and scale come back unchanged on
     * the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authId)
        dest.writeString(merchantName)
        dest.writeSerializable(transactionAmount)
        dest.writeString(transactionCurrency)
        dest.writeString(lastFourDigits)
        dest.writeString(cardBrand)
        dest.writeString(schema)
        // Written inline with no null flag or class name, so the creator must read it at exactly
        // this position through PrepaidCardConfigurationUiModel.CREATOR.
        configurationUiModel.writeToParcel(dest, flags)
    }

    class PendingOobAuthUiModelCreator : Parcelable.Creator<PendingOobAuthUiModel> {
        /**
         * Reads in the same order as writeToParcel. Each !! throws NullPointerException if a
         * string or the amount comes back null.
         */
        override fun createFromParcel(source: Parcel): PendingOobAuthUiModel {
            return PendingOobAuthUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readSerializable()!! as BigDecimal,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PendingOobAuthUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingOobAuthUiModel> = PendingOobAuthUiModelCreator()
    }
}
