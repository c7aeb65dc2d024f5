/*
 * Models a switch as one of four states and makes each of them Parcelable. Enabled, Disabled and
 * SwitchOff are singletons that write a marker int and return the same instance when read back.
 * ActiveOff wraps a RequiredAction and hands its encoding over to it. No subtype tag is written,
 * so whoever reads a SwitchState must already know which subtype's CREATOR to call.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable
import app.betting.RequiredAction as RequiredAction2

sealed class SwitchState : Parcelable {
    data object Enabled : SwitchState() {
        override fun describeContents(): Int {
            return 0
        }

        // Singleton states are parcelled as a single marker int.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Enabled> = object : Parcelable.Creator<Enabled> {
            override fun createFromParcel(parcel: Parcel): Enabled {
                // Consumes the marker so the read position advances by exactly what writeToParcel
                // wrote; the value itself is never checked.
                parcel.readInt()
                return Enabled
            }

            override fun newArray(size: Int): Array<Enabled?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Disabled : SwitchState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uses the same single-marker layout as Enabled, so the two states cannot be told
            // apart from the parcel bytes alone.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Disabled> = object : Parcelable.Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): Disabled {
                parcel.readInt()
                return Disabled
            }

            override fun newArray(size: Int): Array<Disabled?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ActiveOff(val requiredAction: RequiredAction2) : SwitchState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Adds nothing of its own, so the parcel holds only RequiredAction's encoding.
            requiredAction.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ActiveOff> {
            /**
             * Reads back through RequiredAction's own CREATOR, so this stays correct only while
             * that CREATOR reads exactly what RequiredAction.writeToParcel writes.
             */
            override fun createFromParcel(parcel: Parcel): ActiveOff {
                return ActiveOff(
                    RequiredAction2.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ActiveOff?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object SwitchOff : SwitchState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SwitchOff> = object : Parcelable.Creator<SwitchOff> {
            override fun createFromParcel(parcel: Parcel): SwitchOff {
                parcel.readInt()
                return SwitchOff
            }

            override fun newArray(size: Int): Array<SwitchOff?> {
                return arrayOfNulls(size)
            }
        }
    }
}
