/*
 * Holds the next and previous FormSelection steps and makes the pair Parcelable. Both are written
 * with writeParcelable, which records each one's concrete class, and are read back in the same
 * order using this class's loader.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

class NavConfig(
    val nextStep: FormSelection,
    val previousStep: FormSelection
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavConfig> = NavConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is NavConfig &&
        nextStep == other.nextStep &&
        previousStep == other.previousStep

    override fun hashCode(): Int {
        var result = nextStep.hashCode()
        result = 31 * result + previousStep.hashCode()

        return result
    }

    override fun toString(): String = "NavConfig(nextStep=$nextStep, previousStep=$previousStep)"

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(nextStep, flags)
        dest.writeParcelable(previousStep, flags)
    }

    class NavConfigCreator : Parcelable.Creator<NavConfig> {

        /**
         * The first parcelable read becomes nextStep and the second previousStep. A null read
         * throws at `!!`.
         */
        override fun createFromParcel(parcel: Parcel): NavConfig = NavConfig(
            parcel.readParcelable(NavConfig::class.java.classLoader)!!,
            parcel.readParcelable(NavConfig::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<NavConfig?> = arrayOfNulls(size)
    }
}
