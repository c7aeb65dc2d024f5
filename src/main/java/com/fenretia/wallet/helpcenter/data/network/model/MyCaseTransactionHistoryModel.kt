/*
 * Holds one transaction line for a case and lets it travel between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel must agree on field order:
 * creationTime, amount, currency, then displayDetail.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import activityresult.convertIsoToDottedDateTime
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/** Provides data model for my-cases transaction history model **/
@JsonClass(generateAdapter = true)
data class MyCaseTransactionHistoryModel(
    @Json(name = "creationTime") val creationTime: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "displayDetail") val displayDetail: String
) : Parcelable {

    /**
     * Computed from creationTime on every access rather than stored, and the result may be null.
     */
    val creationDate: String?
        get() = convertIsoToDottedDateTime(creationTime)

    /**
     * Formats the amount includes the currency
     * @return formatted amount value
     */
    fun formatAmount(): String {
        // Joins currency and amount with one space, e.g. currency EUR and amount 12.50 give "EUR
        // 12.50"; BigDecimal keeps its scale in the text.
        return "$currency $amount"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creationTime)
        // amount goes through Java serialization and must be read back with readSerializable in
        // this same slot.
        dest.writeSerializable(amount)
        dest.writeString(currency)
        dest.writeString(displayDetail)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyCaseTransactionHistoryModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MyCaseTransactionHistoryModel> {

        override fun createFromParcel(parcel: Parcel): MyCaseTransactionHistoryModel {
            // Reads fields in the order they were written; the !! calls throw if a string slot
            // comes back null.
            return MyCaseTransactionHistoryModel(
                creationTime = parcel.readString()!!,
                amount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readString()!!,
                displayDetail = parcel.readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<MyCaseTransactionHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
