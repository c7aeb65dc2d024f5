/*
 * Describes a country record that works as a Room row in the "countries" table, a Moshi JSON model
 * with a generated adapter, and an Android Parcelable. The parcel format is simply the field
 * order: writeToParcel writes strings as they are and booleans as 1 or 0 ints, and CountryCreator
 * reads them back in exactly that sequence. Sorting orders countries by name, ignoring case.
 */
package com.fenretia.wallet.commons.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A {@link android.os.Parcelable} POJO containing country information.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "countries")
public data class Country(
        @PrimaryKey @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT) @Json(name = "id") val id: String,
        @ColumnInfo(name = "is_acceptable") @Json(name = "acceptable") val isAcceptable: Boolean,
        @ColumnInfo(name = "iso_code", typeAffinity = ColumnInfo.TEXT) @Json(name = "isoCode") val isoCode: String,
        @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT) @Json(name = "name") val name: String,
        @ColumnInfo(name = "postal_code", typeAffinity = ColumnInfo.TEXT) @Json(name = "postalCode") val postalCode: String?,
        @ColumnInfo(name = "dial_prefix", typeAffinity = ColumnInfo.TEXT) @Json(name = "dialPrefix") val dialPrefix: String?,
        @ColumnInfo(name = "default_currency_id", typeAffinity = ColumnInfo.TEXT) @Json(name = "defaultCurrencyId") val defaultCurrencyId: String?,
        @ColumnInfo(name = "is_pending_blacklist") @Json(name = "pendingBlacklist") val isPendingBlacklist: Boolean,
        @ColumnInfo(name = "gfsl_code", typeAffinity = ColumnInfo.TEXT) @Json(name = "gfslCode") val gfslCode: String?,
        @ColumnInfo(name = "is_allowed_for_gaming") @Json(name = "allowedForGaming") val isAllowedForGaming: Boolean,
        @ColumnInfo(name = "is_wallet_sign_up_enabled") @Json(name = "walletSignUpEnabled") val isWalletSignUpEnabled: Boolean,
        @ColumnInfo(name = "is_banned") @Json(name = "banned") val  isBanned: Boolean): Parcelable, Comparable<Country>
{
    /**
     * @return <li> {@code true}, when the Country code (ISO 3166-1-alpha-3) is "CAN" or "USA",
     * <li> {@code false}, otherwise.
     */
    public val isCanadaOrUsa: Boolean get() = isoCode == "CAN" || isoCode == "USA"

    // Rebuilds a Country from a parcel produced by writeToParcel and is exposed to Android through
    // CREATOR.
    class CountryCreator : Parcelable.Creator<Country>
    {
        override fun createFromParcel(inputParcel: Parcel): Country
        {
            // Each read must line up with the matching write in writeToParcel, or fields shift
            // into the wrong slots; any nonzero int reads as true, and the !! on id, isoCode and
            // name throws if a null string comes back.
            return Country(id = inputParcel.readString()!!,
                    isAcceptable = (inputParcel.readInt() != 0),
                    isoCode = inputParcel.readString()!!,
                    name = inputParcel.readString()!!,
                    postalCode = inputParcel.readString(),
                    dialPrefix = inputParcel.readString(),
                    defaultCurrencyId = inputParcel.readString(),
                    isPendingBlacklist = (inputParcel.readInt() != 0),
                    gfslCode = inputParcel.readString(),
                    isAllowedForGaming = (inputParcel.readInt() != 0),
                    isWalletSignUpEnabled = (inputParcel.readInt() != 0),
                    isBanned = (inputParcel.readInt() != 0))
        }

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Country?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field on Country, where the Android Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR : Parcelable.Creator<Country> = CountryCreator()
    }

    // Zero means the flattened form holds no special objects such as file descriptors.
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(outputParcel: Parcel, flags: Int)
    {
        // The order of these writes is the parcel layout, so adding, removing or reordering a
        // field needs the same change in createFromParcel.
        outputParcel.writeString(id)
        // Booleans go out as 1 for true and 0 for false, and are read back with != 0.
        outputParcel.writeInt((if (isAcceptable) 1 else 0))
        outputParcel.writeString(isoCode)
        outputParcel.writeString(name)
        outputParcel.writeString(postalCode)
        outputParcel.writeString(dialPrefix)
        outputParcel.writeString(defaultCurrencyId)
        outputParcel.writeInt((if (isPendingBlacklist) 1 else 0))
        outputParcel.writeString(gfslCode)
        outputParcel.writeInt((if (isAllowedForGaming) 1 else 0))
        outputParcel.writeInt((if (isWalletSignUpEnabled) 1 else 0))
        outputParcel.writeInt((if (isBanned) 1 else 0))
    }

    override fun compareTo(other: Country): Int
    {
        // Compares names ignoring case, so "canada" and "Canada" give 0 even when the ids differ,
        // and sorted sets or maps keep only one of them.
        return name.compareTo(other.name, true)
    }
}
