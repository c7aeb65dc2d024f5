/*
 * Describes one currency as a single value that is read from JSON under its @Json names, stored as
 * a Room row in the currencies table keyed by _id, and passed between Android components as a
 * Parcelable. Every field has a default, so a partial JSON object or a bare constructor call still
 * gives a full instance. The parcel constructor and writeToParcel must list the nine fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.fenretia.wallet.commons.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "currencies")
data class Currency(

    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT)
    @PrimaryKey
    @Json(name = "id")
    val id: String = "",

    @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "name")
    val name: String? = null,

    @ColumnInfo(name = "is_crypto")
    @Json(name = "isCrypto")
    val isCrypto: Boolean = false,

    @ColumnInfo(name = "decimal_places", typeAffinity = ColumnInfo.INTEGER)
    @Json(name = "decimalPlaces")
    val decimalPlaces: Int = 0,

    @ColumnInfo(name = "increment", typeAffinity = ColumnInfo.REAL)
    @Json(name = "increment")
    val increment: Double = 0.0,

    @ColumnInfo(name = "is_smt_only_currency")
    @Json(name = "isSmtOnlyCurrency")
    val isSmtOnlyCurrency: Boolean = false,

    @ColumnInfo(name = "ticker", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "ticker")
    val ticker: String? = null,

    @ColumnInfo(name = "isInMaintenance")
    val isInMaintenance: Boolean = false,

    @ColumnInfo(name = "is_enabled_on_registration")
    @Json(name = "isEnabledOnRegistration")
    val isEnabledOnRegistration: Boolean = true
) : Parcelable {

    /**
     * Falls back to id only when ticker is null, so a ticker that is set but blank is returned as
     * it is.
     */
    val tickerOrCurrencyId: String
        get() = ticker ?: id

    /** The code callers look currencies up by: the same as id. */
    val code: String
        get() = id

    /** The code shown to the user: ticker when set, otherwise id. */
    val displayCode: String
        get() = tickerOrCurrencyId

    /** The currency's name, under the name some callers read it by. */
    val currencyName: String?
        get() = name

    /**
     * Reads the fields back in writeToParcel's order, and each Boolean comes back from the 1 or 0
     * written for it. The non-null assertion on id holds because writeToParcel writes the non-null
     * id first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans are stored as Int 1 or 0. A new field has to be added here and at the same position
     * in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isCrypto) 1 else 0)
        parcel.writeInt(decimalPlaces)
        parcel.writeDouble(increment)
        parcel.writeInt(if (isSmtOnlyCurrency) 1 else 0)
        parcel.writeString(ticker)
        parcel.writeInt(if (isInMaintenance) 1 else 0)
        parcel.writeInt(if (isEnabledOnRegistration) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
