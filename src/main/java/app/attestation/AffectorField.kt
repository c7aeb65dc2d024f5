/*
 * Holds a list of variable names and a source URL, both empty by default, and lets Android pass
 * them between components through a Parcel.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

data class AffectorField(
    val variableNames: List<String> = emptyList(),
    val sourceUrl: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AffectorField> = AffectorFieldCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(variableNames)
        dest.writeString(sourceUrl)
    }

    class AffectorFieldCreator : Parcelable.Creator<AffectorField> {
        override fun createFromParcel(parcel: Parcel): AffectorField {
            // Reads in the order writeToParcel wrote, string list first and then the URL; each !!
            // throws if that entry was written as null.
            return AffectorField(parcel.createStringArrayList()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AffectorField?> {
            return arrayOfNulls(size)
        }
    }

}
