/*
 * Wraps a click callback so it can act as a View click listener and be stored in parcelable
 * models. onClick runs the callback, and parceling passes the lambda through Java serialization.
 */
package ui.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.io.Serializable

class ButtonClickAction(private val clickAction: () -> Unit) : Parcelable, View.OnClickListener {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonClickAction> = ButtonClickActionCreator()
    }

    class ButtonClickActionCreator : Parcelable.Creator<ButtonClickAction> {
        override fun createFromParcel(parcel: Parcel): ButtonClickAction {
            return ButtonClickAction(parcel.readSerializable() as () -> Unit)
        }

        override fun newArray(size: Int): Array<ButtonClickAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun onClick(v: View?) {
        clickAction.invoke()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast requires the lambda to be Serializable at runtime, and createFromParcel
        // restores it with readSerializable.
        parcel.writeSerializable(clickAction as Serializable)
    }
}
