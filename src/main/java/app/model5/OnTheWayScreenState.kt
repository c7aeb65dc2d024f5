/*
 * Lists the three states of the on-the-way screen and parcels each one by its constant name, read
 * back with valueOf.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

enum class OnTheWayScreenState : Parcelable {
    NO_ACTIONS,
    ACTIVATE_CARD,
    DELIVERY_PERIOD_PASSED,
    ;


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnTheWayScreenState> = OnTheWayScreenStateCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }
}

private class OnTheWayScreenStateCreator : Parcelable.Creator<OnTheWayScreenState> {
    override fun createFromParcel(parcel: Parcel): OnTheWayScreenState {
        // The cast throws on a null string and valueOf throws on an unknown name, so a mismatched
        // parcel fails here instead of yielding a default.
        return OnTheWayScreenState.valueOf(parcel.readString() as String)
    }

    override fun newArray(size: Int): Array<out OnTheWayScreenState?> {
        return arrayOfNulls(size)
    }
}
