/*
 * Carries a step's key, status and string details. It is parcelled as two enum names, then a
 * detail count followed by alternating key and value strings.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val key: StepKey,
    val status: StepStatus,
    val details: Map<String, String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key.name)
        dest.writeString(status.name)

        dest.writeInt(details.size)
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = object : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                // Key and status must be read in the order they were written, and each valueOf
                // throws on a name absent from its enum.
                val key = StepKey.valueOf(parcel.readString()!!)
                val status = StepStatus.valueOf(parcel.readString()!!)
                val detailsSize = parcel.readInt()
                // Each pair reads the key and then the value, so a count of 2 consumes four
                // strings.
                val details = (0 until detailsSize).map {
                    parcel.readString()!! to parcel.readString()!!
                }.toMap(mutableMapOf())
                return Step(key, status, details)
            }

            override fun newArray(size: Int): Array<Step?> {
                return arrayOfNulls(size)
            }
        }
    }
}
