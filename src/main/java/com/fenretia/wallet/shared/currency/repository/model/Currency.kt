/*
 * Holds one currency's settings: id, name, crypto and SMT-only flags, decimal places, increment,
 * ticker, maintenance and registration flags. The same object is a Room row in the currencies
 * table, is read and written as JSON through Gson and Moshi keys, and is passed between Android
 * components as a Parcelable. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them. Sorting through compareTo goes by name only.
 */
package com.fenretia.wallet.shared.currency.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Room keys each row by id in the _id column, so two currencies with the same id share one row.
 * isInMaintenance has no JSON name annotation, so Gson and Moshi use the property name itself for
 * it.
 */
@Entity(tableName = "currencies")
@JsonClass(generateAdapter = true)
data class Currency(
    /**
     * The currency ID.
     */
    @SerializedName("id")
    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT)
    @PrimaryKey
    @Json(name = "id") var id: String = "",
    /**
     * The currency name.
     */
    @SerializedName("name")
    @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "name") val name: String? = null,
    /**
     * Is the currency crypto?
     */
    @SerializedName("isCrypto")
    @ColumnInfo(name = "is_crypto")
    @Json(name = "isCrypto") val isCrypto: Boolean = false,
    @SerializedName("decimalPlaces")
    @ColumnInfo(name = "decimal_places", typeAffinity = ColumnInfo.INTEGER)
    @Json(name = "decimalPlaces") val decimalPlaces: Int = 0,
    /**
     * The increment for the currency.
     */
    @SerializedName("increment")
    @ColumnInfo(name = "increment", typeAffinity = ColumnInfo.REAL)
    @Json(name = "increment") val increment: Double = 0.0,
    /**
     * Is the currency SMT only?
     */
    @SerializedName("isSmtOnlyCurrency")
    @ColumnInfo(name = "is_smt_only_currency")
    @Json(name = "isSmtOnlyCurrency") val isSmtOnlyCurrency: Boolean = false,
    /**
     * The ticker string.
     */
    @SerializedName("ticker")
    @ColumnInfo(name = "ticker", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "ticker") val ticker: String? = null,
    /**
     * Is the currency in maintenance?
     */
    @ColumnInfo(name = "isInMaintenance")
    val isInMaintenance: Boolean = false,
    /**
     * Is the currency enabled on registration?
     */
    @SerializedName("isEnabledOnRegistration")
    @ColumnInfo(name = "is_enabled_on_registration")
    @Json(name = "isEnabledOnRegistration") val isEnabledOnRegistration: Boolean = true
) : Comparable<Currency>, Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            // Reads the nine values in the order writeToParcel writes them, and turns each stored
            // int back into a boolean by testing for non-zero. The id is asserted non-null, so a
            // parcel whose first string is null fails here.
            override fun createFromParcel(source: Parcel): Currency = Currency(
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readInt(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0
            )
            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }

    /**
     * Gets the ticker with a fallback to the currency ID.
     */
    fun getTickerOrId(): String = (ticker ?: id)

    /**
     * Compares by name only. If other has no name, the result is -1. If only this one has no name,
     * the safe call gives null and the result is also -1. Otherwise it is String.compareTo, so
     * "Euro" against "Dollar" gives a positive number.
     */
    override fun compareTo(other: Currency): Int {
        return other.name?.let {
            name?.compareTo(
                it
            )
        } ?: -1
    }

    override fun describeContents(): Int = 0

    /**
     * Each boolean is written as 1 or 0 and flags is not used. Adding or moving a field here needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt((if (isCrypto) 1 else 0))
        out.writeInt(decimalPlaces)
        out.writeDouble(increment)
        out.writeInt((if (isSmtOnlyCurrency) 1 else 0))
        out.writeString(ticker)
        out.writeInt((if (isInMaintenance) 1 else 0))
        out.writeInt((if (isEnabledOnRegistration) 1 else 0))
    }
}
