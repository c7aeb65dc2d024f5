/*
 * Holds one selectable choice that has a title, a value, a key and an optional filter. It can be
 * passed through an Android Parcel and sorted by its title and then its value.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueChoiceResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "filter") val filter: FilterResponse?
) : Parcelable, Comparable<ValueChoiceResponse> {
    /**
     * Orders by title, with a null title placed before any non-null one. When both titles are null
     * it orders by value in the same way. For example, title "A" against a null title gives 1. Key
     * and filter are ignored, so two unequal objects can compare as 0.
     */
    override fun compareTo(other: ValueChoiceResponse): Int =
        when {
            title != null -> {
                if (other.title != null) title.compareTo(other.title) else 1
            }
            other.title != null -> -1
            else-> {
                if (value != null) {
                    if (other.value != null) value.compareTo(other.value) else 1
                } else {
                    if (other.value != null) -1 else 0
                }
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(key)
        // Writes a presence flag of 1 or 0 before the filter, so the reader knows whether filter
        // data follows.
        filter?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ValueChoiceResponse> {
        /**
         * The fields must be read in the same order writeToParcel writes them: three strings, then
         * the flag, then the filter only if the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel): ValueChoiceResponse =
            ValueChoiceResponse(
                title = parcel.readString(),
                value = parcel.readString(),
                key = parcel.readString(),
                filter = if (parcel.readInt() == 0) null else FilterResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ValueChoiceResponse?> = arrayOfNulls(size)
    }
}
