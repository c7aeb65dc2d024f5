/*
 * Parcels a condition as its StepKey name, then a count, then alternating key and value strings.
 * ConditionCreator reads that same sequence back to rebuild it. Reader and writer must stay in
 * step: a field added on one side has to go at the same position on the other.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Condition(val key: StepKey, val details: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key.name)
        dest.writeInt(details.count())
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = ConditionCreator()
    }

    class ConditionCreator : Parcelable.Creator<Condition> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Condition {
            // The !! throws when the stored name is null.
            val stepKey = StepKey.valueOf(parcel.readString()!!)

            val size = parcel.readInt()
            // Entries are taken as read, without null checks on keys or values
            val details = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                details[parcel.readString()] = parcel.readString()
            }

            return Condition(stepKey, details as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<Condition>(size)
    }
}
