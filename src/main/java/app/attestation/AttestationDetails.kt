/*
 * Pairs an AttestationMode with a nonce string and makes the pair Parcelable, writing the mode as
 * its constant name rather than its ordinal.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

data class AttestationDetails(val attestationMode: AttestationMode, val nonce: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttestationDetails> = AttestationDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attestationMode.name)
        dest.writeString(nonce)
    }

    class AttestationDetailsCreator : Parcelable.Creator<AttestationDetails> {
        override fun createFromParcel(parcel: Parcel): AttestationDetails {
            // The read order must match writeToParcel, mode name then nonce. valueOf throws
            // IllegalArgumentException if the stored name matches no current AttestationMode
            // constant.
            return AttestationDetails(AttestationMode.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AttestationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
