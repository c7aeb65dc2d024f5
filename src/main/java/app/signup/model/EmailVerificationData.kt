/*
 * Carries an email verification result, made up of the email, its status and an optional
 * onboarding token. It is Parcelable so Android components can pass it to each other.
 * writeToParcel and the creator must handle the three fields in the same order, with the status
 * stored by its enum name.
 */
package app.signup.model

import android.os.Parcel
import android.os.Parcelable
import app.auth2.VerificationResult

class EmailVerificationData(
    val email: String, val status: VerificationResult, val onboardingToken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailVerificationData) return false
        if (email != other.email) return false
        if (status != other.status) return false
        if (onboardingToken != other.onboardingToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (onboardingToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailVerificationDataHolder(email=$email, status=$status, onboardingToken=$onboardingToken)"
    }

    /**
     * Writes email, then the status name, then the token; createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(status.name)
        dest.writeString(onboardingToken)
    }

    class EmailVerificationDataCreator : Parcelable.Creator<EmailVerificationData> {
        /**
         * The non-null assertions throw if the email or status string is missing, and valueOf
         * throws IllegalArgumentException for an unknown status name.
         */
        override fun createFromParcel(parcel: Parcel): EmailVerificationData {
            return EmailVerificationData(
                parcel.readString()!!,
                VerificationResult.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmailVerificationData?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailVerificationData> = EmailVerificationDataCreator()
    }
}
