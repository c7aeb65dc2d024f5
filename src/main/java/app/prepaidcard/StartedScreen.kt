/*
 * Selects which screen the apply flow shows first, as one of two singleton objects that can travel
 * in a Parcel. Each object writes a one-int marker, and its creator reads that int and returns the
 * object itself, so == and when-matching still hold after unparceling.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

sealed class StartedScreen: Parcelable{
    object Welcome: StartedScreen(){
        override fun describeContents(): Int = 0
        // Only a marker is written; reading discards it and returns the single instance.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * As a static field on Welcome, this is what readParcelable finds from the class name that
         * writeParcelable stored.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Welcome> = WelcomeCreator()

        class WelcomeCreator : Parcelable.Creator<Welcome> {
            override fun createFromParcel(parcel: Parcel): Welcome {
                parcel.readInt()
                return Welcome
            }

            override fun newArray(size: Int): Array<Welcome?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Summary follows the same marker scheme as Welcome.
     */
    object Summary: StartedScreen(){
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Summary> = SummaryCreator()

        class SummaryCreator : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel): Summary {
                parcel.readInt()
                return Summary
            }

            override fun newArray(size: Int): Array<Summary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
