/*
 * Moves redirection instructions (a link, a method string and a string-to-string parameter map)
 * through an Android Parcel. The parcel layout is the link, then the method, then the entry count,
 * then alternating key and value strings. createFromParcel reads the same sequence back.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import app.moneytransfer.model.Link as Link2

/**
 * Redirection instructions.
 */
data class Redirection2(

    val link: Link2,

    val method: String,

    val parameters: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        link.writeToParcel(parcel, flags)
        parcel.writeString(method)
        // The count comes before the pairs so the reader knows how many key/value reads to repeat.
        // An empty map writes just 0.
        parcel.writeInt(parameters.size)
        parameters.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun toString(): String {
        return "Redirection(link=$link, method=$method, parameters=$parameters)"
    }

    companion object CREATOR : Parcelable.Creator<Redirection2> {
        override fun createFromParcel(parcel: Parcel): Redirection2 {
            // Link must be read first because writeToParcel writes it before anything else.
            val link = Link2.CREATOR.createFromParcel(parcel)
            val method = parcel.readString()
            val size = parcel.readInt()
            // Entries are stored as read, without null checks
            val parameters = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                parameters.put(parcel.readString(), parcel.readString())
            }
            @Suppress("UNCHECKED_CAST")
            return Redirection2(link!!, method!!, parameters as Map<String, String>)
        }

        override fun newArray(size: Int): Array<Redirection2?> {
            return arrayOfNulls(size)
        }
    }
}
