/*
 * Holds a label and a link as a Parcelable value whose equality, hash and string form are all
 * built from those two strings, so it can be compared and passed through a Parcel.
 */
package app.form2

import android.os.Parcel
import android.os.Parcelable

class ClickableTextUiModel(
        val label: String,
        val link: String
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other is ClickableTextUiModel -> when {
            label != other.label -> false
            link != other.link -> false
            else -> true
        }
        else -> false
    }

    override fun hashCode() = 31 * label.hashCode() + link.hashCode()

    override fun toString() = "ClickableTextUiModel(label=$label, link=$link)"

    /**
     * Label is written before link; createFromParcel reads them back in that same order and throws
     * if either string comes back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClickableTextUiModel> {
            override fun createFromParcel(parcel: Parcel) = ClickableTextUiModel(
                    label = parcel.readString()!!,
                    link = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ClickableTextUiModel>(size)
        }
    }
}
