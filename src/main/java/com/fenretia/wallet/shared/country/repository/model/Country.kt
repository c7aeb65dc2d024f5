/*
 * A country record used in three forms: a Room row in table "countries" keyed by the text column
 * "_id", a JSON object read and written by Moshi under camel-case names, and a Parcelable passed
 * between Android components. Each property carries its column name and its JSON name side by
 * side, so changing one name touches only that annotation. A Parcel stores values without names,
 * so writeToParcel and CountryCreator.createFromParcel must handle the twelve fields in the same
 * order and with the same types.
 */
package com.fenretia.wallet.shared.country.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "countries")
@JsonClass(generateAdapter = true)
data class Country(
    @PrimaryKey
    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "id")
    val id: String,
    @ColumnInfo(name = "is_acceptable")
    @Json(name = "acceptable")
    val isAcceptable: Boolean,
    @ColumnInfo(name = "iso_code", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "isoCode")
    override val isoCode: String,
    @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "name")
    override var name: String,
    @ColumnInfo(name = "postal_code", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "postalCode")
    val postalCode: String?,
    @ColumnInfo(name = "dial_prefix", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "dialPrefix")
    val dialPrefix: String?,
    @ColumnInfo(name = "default_currency_id", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "defaultCurrencyId")
    val defaultCurrencyId: String?,
    @ColumnInfo(name = "is_pending_blacklist")
    @Json(name = "pendingBlacklist")
    val isPendingBlacklist: Boolean,
    @ColumnInfo(name = "gfsl_code", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "gfslCode")
    val gfslCode: String?,
    @ColumnInfo(name = "is_allowed_for_gaming")
    @Json(name = "allowedForGaming")
    val isAllowedForGaming: Boolean,
    @ColumnInfo(name = "is_wallet_sign_up_enabled")
    @Json(name = "walletSignUpEnabled")
    val isWalletSignUpEnabled: Boolean,
    @ColumnInfo(name = "is_banned")
    @Json(name = "banned")
    val isBanned: Boolean
) : Parcelable, CountryInfo {

    override fun describeContents() = 0

    // Booleans go into the parcel as ints, 1 for true and 0 for false. The reader treats any
    // non-zero int as true.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(if (isAcceptable) 1 else 0)
        writeString(isoCode)
        writeString(name)
        writeString(postalCode)
        writeString(dialPrefix)
        writeString(defaultCurrencyId)
        writeInt(if (isPendingBlacklist) 1 else 0)
        writeString(gfslCode)
        writeInt(if (isAllowedForGaming) 1 else 0)
        writeInt(if (isWalletSignUpEnabled) 1 else 0)
        writeInt(if (isBanned) 1 else 0)

        // with returns its last expression, and Unit gives writeToParcel the Unit return type that
        // the override needs.
        Unit
    }

    // Compares exact, case-sensitive three-letter codes, so "CAN" and "USA" match but "can" or
    // "US" return false.
    fun isCanadaOrUsa() = "CAN" == isoCode || "USA" == isoCode

    // Delegates to the default compareTo that the CountryInfo interface supplies.
    override fun compareTo(other: CountryInfo): Int = super.compareTo(other)

    companion object {
        // JvmField exposes CREATOR as a plain static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }

    class CountryCreator : Parcelable.Creator<Country> {

        /**
         * id, isoCode and name are non-null in the constructor, so a null read from the parcel
         * fails with NullPointerException here. The other strings may be null.
         */
        override fun createFromParcel(source: Parcel) = Country(
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
        )

        /**
         * Returns an array of nulls that the caller fills with Country objects.
         */
        override fun newArray(size: Int) = arrayOfNulls<Country?>(size)

    }
}
