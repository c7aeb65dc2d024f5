/*
 * Defines the closed set of steps a prepaid card application can contain, each a singleton object
 * that can travel through a Parcel. Every object writes one int, and its CREATOR reads that int
 * back and returns the same singleton. Unparcelling therefore never creates a second instance, so
 * identity checks such as the when branches in the validator keep matching.
 */
package prepaid.apply

import android.os.Parcel
import android.os.Parcelable

sealed class ApplyStep(): Parcelable {
    object CheckboxStep : ApplyStep() {
        override fun describeContents(): Int = 0
        /**
         * The int carries no data; createFromParcel reads it back so the parcel position stays in
         * step with what was written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckboxStep> {
            override fun createFromParcel(parcel: Parcel): CheckboxStep {
                parcel.readInt()
                return CheckboxStep
            }

            override fun newArray(size: Int): Array<CheckboxStep?> = arrayOfNulls(size)
        }
    }

    object PhoneNumberStep : ApplyStep() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumberStep> {
            override fun createFromParcel(parcel: Parcel): PhoneNumberStep {
                parcel.readInt()
                return PhoneNumberStep
            }

            override fun newArray(size: Int): Array<PhoneNumberStep?> = arrayOfNulls(size)

        }
    }

    /**
     * Follows the same write-one-int, return-the-singleton pattern as the other two steps.
     */
    object OptInCheckboxStep : ApplyStep() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptInCheckboxStep> {
            override fun createFromParcel(parcel: Parcel): OptInCheckboxStep {
                parcel.readInt()
                return OptInCheckboxStep
            }

            override fun newArray(size: Int): Array<OptInCheckboxStep?> = arrayOfNulls(size)

        }
    }
}
