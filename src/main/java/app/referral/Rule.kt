/*
 * Carries a rule key, its conditions and string details. It is parcelled as the key's enum name, a
 * condition count with the conditions, then a detail count followed by alternating key and value
 * strings.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Rule(
    val key: RuleKey,
    val conditions: List<Condition>,
    val details: Map<String, String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key.name)

        dest.writeInt(conditions.size)
        conditions.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(details.size)
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = object : Parcelable.Creator<Rule> {
            override fun createFromParcel(parcel: Parcel): Rule {
                // valueOf throws IllegalArgumentException for a name not in RuleKey, so renaming a
                // constant makes older parcels unreadable, while reordering constants does not.
                val key = RuleKey.valueOf(parcel.readString()!!)
                val conditionsSize = parcel.readInt()
                val conditions = (0 until conditionsSize).map { Condition.CREATOR.createFromParcel(parcel) }
                val detailsSize = parcel.readInt()
                // mutableMapOf gives a LinkedHashMap, so the details keep the order in which they
                // were written.
                val details = (0 until detailsSize).map {
                    parcel.readString()!! to parcel.readString()!!
                }.toMap(mutableMapOf())
                return Rule(key, conditions, details)
            }

            override fun newArray(size: Int): Array<Rule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
