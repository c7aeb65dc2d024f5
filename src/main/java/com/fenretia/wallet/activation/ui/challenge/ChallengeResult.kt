/*
 * Parcelable value holding an email and the AuthResponse from a challenge. Equality compares both
 * fields and the runtime class. writeToParcel writes the email first and the response second, and
 * ChallengeResultCreator reads them back in that same order.
 */
package com.fenretia.wallet.activation.ui.challenge

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.activation.data.network.model.AuthResponse

class ChallengeResult(
        val email: String,
        val authResponse: AuthResponse
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return javaClass == other?.javaClass && email == (other as ChallengeResult).email
                && authResponse == other.authResponse
    }

    /**
     * Combines both field hashes, so results that are equal under equals also share a hash.
     */
    override fun hashCode() = email.hashCode() * 31 + authResponse.hashCode()

    override fun toString() = "ChallengeResult(email=$email, authResponse=$authResponse)"

    override fun describeContents() = 0

    class ChallengeResultCreator : Parcelable.Creator<ChallengeResult> {
        /**
         * The read order must match writeToParcel. A missing string or response throws
         * NullPointerException through !! rather than producing a partial result.
         */
        override fun createFromParcel(source: Parcel) =
                ChallengeResult(source.readString()!!, source.readParcelable<AuthResponse>(AuthResponse::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<ChallengeResult?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        // Parcelize's CREATOR cannot be named from Kotlin, so the response goes in as a parcelable.
        dest.writeParcelable(authResponse, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeResult> = ChallengeResultCreator()
    }

}
