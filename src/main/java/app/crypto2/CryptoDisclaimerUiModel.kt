/*
 * Parcels a disclaimer with its warning type, optional title, text and a map of links, writing the
 * fields in a fixed order that createFromParcel reads back in the same order.
 */
package app.crypto2

import android.os.Parcel
import android.os.Parcelable
import app.model4.RiskWarningType

data class CryptoDisclaimerUiModel(
    val key: RiskWarningType,
    val title: String?,
    val content: String,
    val links: Map<String, String>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key.name)
        parcel.writeString(title)
        parcel.writeString(content)
        // The count comes first so the reader knows how many key and value pairs follow; an empty
        // map writes only 0.
        parcel.writeInt(links.size)
        for ((k, v) in links) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CryptoDisclaimerUiModel> {
            override fun createFromParcel(parcel: Parcel): CryptoDisclaimerUiModel {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // RiskWarningType constant.
                val key = RiskWarningType.valueOf(parcel.readString()!!)
                val title = parcel.readString()
                val content = parcel.readString()!!
                val mapSize = parcel.readInt()
                val links = mutableMapOf<String, String>()
                // mutableMapOf keeps insertion order, so the links come back in the order they
                // were written.
                repeat(mapSize) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    links[k] = v
                }
                return CryptoDisclaimerUiModel(key, title, content, links)
            }

            override fun newArray(size: Int): Array<CryptoDisclaimerUiModel?> = arrayOfNulls(size)
        }
    }
}
