/*
 * Carries an optional date string as a Parcelable, encoded as a single nullable string.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class ElsaToConfiguration(
    val dateOfInterest: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElsaToConfiguration> = ElsaToConfigurationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString accepts null and readString returns it as null, so the default null
        // dateOfInterest survives a round trip unchanged.
        dest.writeString(dateOfInterest)
    }
}

private class ElsaToConfigurationCreator : Parcelable.Creator<ElsaToConfiguration> {
    override fun createFromParcel(parcel: Parcel): ElsaToConfiguration {
        return ElsaToConfiguration(parcel.readString())
    }

    override fun newArray(size: Int): Array<out ElsaToConfiguration?> {
        return arrayOfNulls(size)
    }
}
