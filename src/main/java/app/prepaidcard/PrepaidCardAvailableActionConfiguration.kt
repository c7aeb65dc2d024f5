/*
 * Carries a card action, the verification methods it needs and an optional map from PIN flows to
 * strings, and writes them into an Android Parcel by hand. writeToParcel sets the wire order: the
 * action, then a counted list, then a flagged map. The nested creator reads the fields back in
 * that same order, so any change to one side must be made on the other.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.cards3.CardAction
import app.cards3.PinFlow
import app.cards3.VerificationMethod

data class PrepaidCardAvailableActionConfiguration(
    val action: CardAction,
    val requirements: List<VerificationMethod>,
    val validations: Map<PinFlow, String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enum values travel as their names and are rebuilt with valueOf, so a name that no longer
        // exists as a constant throws when read.
        dest.writeString(action.name)
        dest.writeInt(requirements.size)
        requirements.forEach {
            dest.writeString(it.name)
        }
        // A 0 or 1 flag comes before the map so the reader can tell null from empty; for example,
        // a two-entry map writes 1, 2, key, value, key, value.
        if (validations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(validations.size)
            validations.forEach {
                dest.writeString(it.key.name)
                dest.writeString(it.value)
            }
        }
    }

    class AvailableActionConfigurationCreator : Parcelable.Creator<PrepaidCardAvailableActionConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardAvailableActionConfiguration {
            val action = CardAction.valueOf(parcel.readString()!!)
            val requirementsSize = parcel.readInt()
            val requirements = ArrayList<VerificationMethod>(requirementsSize)
            for (index in 0 until requirementsSize) {
                requirements.add(VerificationMethod.valueOf(parcel.readString()!!))
            }
            val validations = if (parcel.readInt() == 0) null else {
                val validationSize = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val hashMap = LinkedHashMap<PinFlow, String>(validationSize)
                for (index in 0 until validationSize) {
                    val k = PinFlow.valueOf(parcel.readString()!!)
                    val v = parcel.readString()!!
                    hashMap[k] = v
                }
                hashMap
            }
            return PrepaidCardAvailableActionConfiguration(action, requirements, validations)
        }

        override fun newArray(size: Int): Array<PrepaidCardAvailableActionConfiguration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardAvailableActionConfiguration> =
            AvailableActionConfigurationCreator()
    }
}
