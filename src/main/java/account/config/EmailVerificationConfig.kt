/*
 * Carries an email and a token between Android components by writing both strings to a Parcel and
 * rebuilding them, in the same order, through the CREATOR field.
 */
package account.config

import android.os.Parcel
import android.os.Parcelable

data class EmailVerificationConfig(val email: String, val token: String): Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(token)
    }

    class EmailVerificationConfigCreator : Parcelable.Creator<EmailVerificationConfig> {
        override fun createFromParcel(parcel: Parcel): EmailVerificationConfig {
            // Reads must follow the write order, email then token; a null string at either
            // position makes !! throw.
            return EmailVerificationConfig(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<EmailVerificationConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmailVerificationConfig> = EmailVerificationConfigCreator()
    }
}
