/*
 * Carries a challenge screen's launch arguments across the intent boundary as a Parcelable; only
 * email is required, and the other four fields may be null. writeToParcel and createFromParcel
 * must keep the same field order, because a parcel is read back by position.
 */
package com.fenretia.wallet.activation.ui.challenge

import android.os.Parcel
import android.os.Parcelable

class ChallengeConfig(
    val email: String,
    val redirectId: String?,
    val scope: String?,
    val hint: String?,
    val eventSource: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(redirectId)
        writeString(scope)
        writeString(hint)
        writeString(eventSource)
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which is where Android
     * looks for the factory that rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeConfig> {
        override fun createFromParcel(parcel: Parcel): ChallengeConfig {
            // If the first slot holds null, the !! on email throws a NullPointerException instead
            // of building a config.
            return ChallengeConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChallengeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
