/*
 * Pairs an option id with its text and makes the pair Parcelable, with equality over both values.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

class ComplianceTextOption(val id: String, val text: String) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ComplianceTextOption> = ComplianceTextOptionCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Two options with the same id but different text are unequal.
     */
    override fun equals(other: Any?): Boolean = other is ComplianceTextOption &&
        id == other.id &&
        text == other.text

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()

        return result
    }

    override fun toString(): String = "ComplianceTextOption(id=$id, text=$text)"

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(id)
        dest.writeString(text)
    }

    class ComplianceTextOptionCreator : Parcelable.Creator<ComplianceTextOption> {

        /**
         * Reads id and then text, matching the write order. `!!` throws if a null string was read.
         */
        override fun createFromParcel(parcel: Parcel): ComplianceTextOption = ComplianceTextOption(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ComplianceTextOption?> = arrayOfNulls(size)
    }
}
