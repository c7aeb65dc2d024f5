/*
 * A Parcelable pair of document identifier and display name, written to the parcel by hand as two
 * strings.
 */
package kyc3

import android.os.Parcel
import android.os.Parcelable

data class KycDocumentType(
    val ixrerexDocumentId: String,
    val userFriendlyName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ixrerexDocumentId)
        dest.writeString(userFriendlyName)
    }

    companion object CREATOR : Parcelable.Creator<KycDocumentType> {

        /**
         * Reads the strings in the order writeToParcel wrote them. A null string makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): KycDocumentType {
            return KycDocumentType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KycDocumentType?> {
            return arrayOfNulls(size)
        }
    }
}
