/*
 * Defines a payment instrument that is a Room table row, a Moshi-decoded JSON object and a
 * Parcelable passed between Android components. Room column names and JSON key names are declared
 * separately for each property, so a rename must touch the right annotation. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Strings and
 * BigDecimals are written directly, while each nested parcelable value is preceded by a 0/1
 * presence int. The nested CardBrand enum parcels itself as its constant name.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Rows are keyed only by payment_instrument_id, so two instruments with the same id, including the
 * default empty id, map to the same row.
 */
@Entity(
    tableName = "paymentInstruments",
    primaryKeys = ["payment_instrument_id"]
)
/**
 * Moshi codegen builds the adapter at compile time and falls back to the constructor defaults when
 * a JSON key is absent, so a missing "id" yields an empty string.
 */
@JsonClass(generateAdapter = true)
data class PaymentInstrument(

    @ColumnInfo(name = "payment_instrument_id")
    @Json(name = "id") val paymentInstrumentId: String = "",
    @ColumnInfo(name = "type", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "type") val instrumentType: String? = null,
    @ColumnInfo(name = "num", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "num") val number: String? = null,
    @ColumnInfo(name = "bin", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "bin") val bin: String? = null,
    @ColumnInfo(name = "brand", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "brand") val brand: CardBrand? = null,
    @ColumnInfo(name = "expiry", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "expiry") val expiry: String? = null,
    @ColumnInfo(name = "fee")
    @Json(name = "fee") val fee: BigDecimal? = null,
    @ColumnInfo(name = "display_fee")
    @Json(name = "displayFee") val displayFee: BigDecimal? = null,
    @ColumnInfo(name = "fee_unit", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "feeUnit") val feeUnit: String? = null,
    @ColumnInfo(name = "currency", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "currency") val currency: String? = null,
    @ColumnInfo(name = "fee_amount")
    @Json(name = "feeAmount") val feeAmount: BigDecimal? = null,
    @ColumnInfo(name = "display_fee_amount")
    @Json(name = "displayFeeAmount") val displayFeeAmount: BigDecimal? = null,
    @ColumnInfo(name = "fee_currency", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "feeCurrency") val feeCurrency: String? = null,
    @ColumnInfo(name = "fee_percentage")
    @Json(name = "feePercentage") val feePercentage: BigDecimal? = null,
    @ColumnInfo(name = "payment_option", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "paymentOption") var paymentOption: String? = null,
    @ColumnInfo(name = "bank_name", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "bankName") val bankName: String? = null,
    @ColumnInfo(name = "nickname", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "nickname") val nickname: String? = null,
    @ColumnInfo(name = "account_number", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "accountNumber") val accountNumber: String? = null,
    @ColumnInfo(name = "provider_min_amount")
    @Json(name = "providerMinAmount") val providerMinAmount: BigDecimal? = null,
    @ColumnInfo(name = "max_amount")
    @Json(name = "maxAmount") val maxAmount: BigDecimal? = null,
    @ColumnInfo(name = "instrument_min_amount")
    @Json(name = "instrumentMinAmount") val instrumentMinAmount: CurrencyAmount? = null,
    @ColumnInfo(name = "instrument_max_amount")
    @Json(name = "instrumentMaxAmount") val instrumentMaxAmount: CurrencyAmount? = null,
    @ColumnInfo(name = "remaining_limits")
    @Json(name = "remainingLimits") val remainingLimits: Limits? = null,
    @ColumnInfo(name = "total_limits")
    @Json(name = "totalLimits") val totalLimits: Limits? = null,
    @ColumnInfo(name = "per_transaction_limit")
    @Json(name = "perTransactionLimit") val perTransactionLimit: CurrencyAmount? = null,
    @ColumnInfo(name = "send_direct_plaid_credential_status")
    @Json(name = "sendDirectPlaidCredentialStatus") val sendDirectPlaidCredentialStatus: SendDirectPlaidCredentialStatus? = null,

    ): Parcelable {

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here must match the read at the same position in CREATOR. For example, with brand
    // VISA and a null instrumentMinAmount, the parcel holds bin, then int 1 and the string "VISA",
    // then expiry. Later it holds int 0 for instrumentMinAmount and nothing else for it. Adding a
    // field means inserting it at the same position in both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is the only non-null property, so the reader can safely assert non-null here.
        dest.writeString(paymentInstrumentId)
        dest.writeString(instrumentType)
        dest.writeString(number)
        dest.writeString(bin)
        // Nullable parcelables are prefixed with a 0/1 presence flag
        if (brand == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // This writes the enum name directly, not through writeParcelable, so no class name
            // goes into the parcel and the reader must call CardBrand.CREATOR itself.
            brand.writeToParcel(dest, flags)
        }
        dest.writeString(expiry)
        // writeSerializable accepts null and readSerializable returns it as null, so BigDecimal
        // fields need no presence flag.
        dest.writeSerializable(fee)
        dest.writeSerializable(displayFee)
        dest.writeString(feeUnit)
        dest.writeString(currency)
        dest.writeSerializable(feeAmount)
        dest.writeSerializable(displayFeeAmount)
        dest.writeString(feeCurrency)
        dest.writeSerializable(feePercentage)
        // paymentOption is the only var, but it is parceled like every other property, so a value
        // changed after construction is carried across.
        dest.writeString(paymentOption)
        dest.writeString(bankName)
        dest.writeString(nickname)
        dest.writeString(accountNumber)
        dest.writeSerializable(providerMinAmount)
        dest.writeSerializable(maxAmount)
        // CurrencyAmount writes its own fields inline after the flag, so its layout must also stay
        // stable for this parcel to be read back.
        if (instrumentMinAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            instrumentMinAmount.writeToParcel(dest, flags)
        }

        if (instrumentMaxAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            instrumentMaxAmount.writeToParcel(dest, flags)
        }

        // remainingLimits and totalLimits share the Limits type but are written in this order, so
        // swapping them here without swapping the reads would silently exchange their values.
        if (remainingLimits == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            remainingLimits.writeToParcel(dest, flags)
        }
        if (totalLimits == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            totalLimits.writeToParcel(dest, flags)
        }
        if (perTransactionLimit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            perTransactionLimit.writeToParcel(dest, flags)
        }
        // This is the last value in the parcel, and any new field added after it must also be read
        // after it.
        if (sendDirectPlaidCredentialStatus == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            sendDirectPlaidCredentialStatus.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstrument> = object : Parcelable.Creator<PaymentInstrument> {
            override fun createFromParcel(parcel: Parcel): PaymentInstrument {
                // Arguments are evaluated top to bottom, so each readInt consumes a presence flag
                // just before the nested value it guards. If the first string is null, the !!
                // throws a NullPointerException.
                return PaymentInstrument(
                    paymentInstrumentId = parcel.readString()!!,
                    instrumentType = parcel.readString(),
                    number = parcel.readString(),
                    bin = parcel.readString(),
                    brand = if (parcel.readInt() == 0) null else CardBrand.CREATOR.createFromParcel(parcel),
                    expiry = parcel.readString(),
                    fee = parcel.readSerializable() as BigDecimal?,
                    displayFee = parcel.readSerializable() as BigDecimal?,
                    feeUnit = parcel.readString(),
                    currency = parcel.readString(),
                    feeAmount = parcel.readSerializable() as BigDecimal?,
                    displayFeeAmount = parcel.readSerializable() as BigDecimal?,
                    feeCurrency = parcel.readString(),
                    feePercentage = parcel.readSerializable() as BigDecimal?,
                    paymentOption = parcel.readString(),
                    bankName = parcel.readString(),
                    nickname = parcel.readString(),
                    accountNumber = parcel.readString(),
                    providerMinAmount = parcel.readSerializable() as BigDecimal?,
                    maxAmount = parcel.readSerializable() as BigDecimal?,
                    instrumentMinAmount = if (parcel.readInt() == 0) null else CurrencyAmount.CREATOR.createFromParcel(
                        parcel
                    ),
                    instrumentMaxAmount = if (parcel.readInt() == 0) null else CurrencyAmount.CREATOR.createFromParcel(
                        parcel
                    ),
                    remainingLimits = if (parcel.readInt() == 0) null else Limits.CREATOR.createFromParcel(parcel),
                    totalLimits = if (parcel.readInt() == 0) null else Limits.CREATOR.createFromParcel(parcel),
                    perTransactionLimit = if (parcel.readInt() == 0) null else CurrencyAmount.CREATOR.createFromParcel(
                        parcel
                    ),
                    sendDirectPlaidCredentialStatus = if (parcel.readInt() == 0) null else SendDirectPlaidCredentialStatus.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            // Returns an array of nulls of the requested size, used when a typed array of these
            // objects is unparceled.
            override fun newArray(size: Int): Array<PaymentInstrument?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The brand is parceled as its name, so renaming a constant breaks reading any parcel written
    // with the old name.
    enum class CardBrand : Parcelable {
        VISA,

        MASTERCARD,

        UNKNOWN;

        /**
         * Returns 0 because no file descriptors are involved.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, MASTERCARD writes the single string "MASTERCARD" and nothing else.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * The creator is a separate class, so CREATOR can be typed as a plain Parcelable.Creator
         * for the enum.
         */
        class CardBrandCreator : Parcelable.Creator<CardBrand> {
            override fun createFromParcel(parcel: Parcel): CardBrand {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the !! throws on a null string. No value falls back to UNKNOWN.
                return valueOf(parcel.readString()!!)
            }

            /**
             * Returns an array of nulls of the requested size, matching the outer class's
             * newArray.
             */
            override fun newArray(size: Int): Array<CardBrand?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The outer CREATOR calls this creator directly after reading a flag of 1.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardBrand> = CardBrandCreator()
        }
    }
}
