/*
 * Carries a link, an optional method and string parameters as a Parcelable value. The parcel
 * layout is written by hand: a 0 or 1 presence flag, then the link's own data, the method, the
 * parameter count and each key and value in turn. createFromParcel must read exactly what
 * writeToParcel writes, in the same sequence.
 */
package com.fenretia.wallet.deposit.domain.repository.model

import android.os.Parcel
import android.os.Parcelable
import deposit6.Link2

class Redirection(
    val link: Link2? = null,
    val method: String? = null,
    val parameters: Map<String, String> = LinkedHashMap(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Redirection> {
        override fun createFromParcel(parcel: Parcel): Redirection {
            // Any flag other than 0 means link data follows, matching the 1 that writeToParcel
            // writes before a link.
            val link = if (parcel.readInt() == 0) null else Link2.CREATOR.createFromParcel(parcel)
            val method = parcel.readString()
            val size = parcel.readInt()
            // Typed as nullable because readString returns String?, then cast. LinkedHashMap keeps
            // the written order, and a repeated key keeps its last value.
            val parameters = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                parameters[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            return Redirection(link, method, parameters as Map<String, String>)
        }

        override fun newArray(size: Int): Array<Redirection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Redirection) return false

        if (link != other.link) return false
        if (method != other.method) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = link?.hashCode() ?: 0
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "Redirection(link=$link, method=$method, parameters=$parameters)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (link == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
        dest.writeString(method)
        dest.writeInt(parameters.size)
        // For parameters a=1 and b=2, the parcel gets 2, then a, 1, b, 2.
        for ((key, value) in parameters) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
