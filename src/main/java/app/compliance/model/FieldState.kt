/*
 * Models the states a ComplianceCondition lists for its matched and unmatched outcomes: each case
 * carries one boolean for enabled, required or visible. All three are Parcelable by the same
 * pattern, writing the boolean as an int and reading it back, so they can travel inside
 * ComplianceCondition's lists.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

sealed class FieldState : Parcelable {

    class BeEnabled(val beEnabled: Boolean) : FieldState() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BeEnabled> = BeEnabledCreator()
        }

        override fun describeContents(): Int = 0

        /**
         * The is-check tests the concrete case, so BeEnabled(true) never equals BeVisible(true) or
         * BeRequired(true).
         */
        override fun equals(other: Any?): Boolean = other is BeEnabled &&
            beEnabled == other.beEnabled

        override fun hashCode(): Int = beEnabled.hashCode()

        override fun toString(): String = "BeEnabled(beEnabled=$beEnabled)"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // The boolean is encoded as 1 for true and 0 for false, and the creator relies on this
            // encoding.
            dest.writeInt(if(beEnabled) 1 else 0)
        }

        class BeEnabledCreator : Parcelable.Creator<BeEnabled> {

            override fun createFromParcel(parcel: Parcel): BeEnabled = BeEnabled(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<BeEnabled?> = arrayOfNulls(size)
        }
    }

    class BeRequired(val beRequired: Boolean) : FieldState() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BeRequired> = BeRequiredCreator()
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is BeRequired &&
            beRequired == other.beRequired

        override fun hashCode(): Int = beRequired.hashCode()

        override fun toString(): String = "BeRequired(beRequired=$beRequired)"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // Uses the same 1/0 encoding as BeEnabled.
            dest.writeInt(if(beRequired) 1 else 0)
        }

        class BeRequiredCreator : Parcelable.Creator<BeRequired> {

            override fun createFromParcel(parcel: Parcel): BeRequired = BeRequired(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<BeRequired?> = arrayOfNulls(size)
        }
    }

    class BeVisible(val beVisible: Boolean) : FieldState() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BeVisible> = BeVisibleCreator()
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is BeVisible &&
            beVisible == other.beVisible

        override fun hashCode(): Int = beVisible.hashCode()

        override fun toString(): String = "BeVisible(beVisible=$beVisible)"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeInt(if(beVisible) 1 else 0)
        }

        class BeVisibleCreator : Parcelable.Creator<BeVisible> {

            /**
             * Reads the int back with the nonzero-means-true rule shared by all three cases.
             */
            override fun createFromParcel(parcel: Parcel): BeVisible = BeVisible(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<BeVisible?> = arrayOfNulls(size)
        }
    }
}
