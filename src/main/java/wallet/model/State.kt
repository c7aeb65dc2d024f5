/*
 * Makes a state value Parcelable. writeToParcel writes the code name and then the display name,
 * and StateCreator, exposed as CREATOR, reads them back in that order.
 */
package wallet.model

import android.os.Parcel
import android.os.Parcelable

data class State(val codeName: String, val displayName: String) : Parcelable {
    class StateCreator : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            // The read order must match writeToParcel below. The !! throws if a null string is
            // read.
            return State(codeName = parcel.readString()!!, displayName = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<State> = StateCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeName)
        dest.writeString(displayName)
    }
}
