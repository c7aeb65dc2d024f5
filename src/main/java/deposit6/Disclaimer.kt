/*
 * Holds a disclaimer's key, type and priority and carries it through an Android Parcel.
 * writeToParcel writes the key name, then the type name, then the priority. DisclaimerCreator
 * reads them back in the same order and rebuilds both enums by name. Without arguments, the enums
 * default to UNKNOWN and the priority to -1.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class Disclaimer(
    val disclaimerKey: DisclaimerKey = DisclaimerKey.UNKNOWN,
    val disclaimerType: DisclaimerType = DisclaimerType.UNKNOWN,
    val disclaimerPriority: Int = -1,
) : Parcelable {
    class DisclaimerCreator : Parcelable.Creator<Disclaimer> {
        /**
         * A null string fails the !! check, and a name with no matching constant makes valueOf
         * throw, so both sides need the same enum constants.
         */
        override fun createFromParcel(parcel: Parcel): Disclaimer =
            Disclaimer(
                disclaimerKey = DisclaimerKey.valueOf(parcel.readString()!!),
                disclaimerType = DisclaimerType.valueOf(parcel.readString()!!),
                disclaimerPriority = parcel.readInt()
            )


        override fun newArray(size: Int): Array<Disclaimer?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(disclaimerKey.name)
        dest.writeString(disclaimerType.name)
        dest.writeInt(disclaimerPriority)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Disclaimer> = DisclaimerCreator()
    }
}
