/*
 * Describes one stepper entry with label texts, an optional button action and optional clickable
 * text parts paired with actions, and moves it across Android parcels. The three strings are
 * written as nullable strings. The button action sits behind a 0/1 presence flag and is delegated
 * to ButtonClickAction. The clickable parts sit behind a presence flag plus a count, and each pair
 * is serialized whole. createFromParcel must read all of these in the same order that
 * writeToParcel writes them.
 */
package ui.model

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper

data class StepperUiModel(
    val labelText: String?,
    val subLabelText: String?,
    val buttonText: String? = null,
    val btnListener: ButtonClickAction? = null,
    val clickablePartsAndListener: List<Pair<String, ClickablePartsAndroidHelper.ClickablePartAction>>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepperUiModel> = StepperUiModelCreator()
    }

    class StepperUiModelCreator : Parcelable.Creator<StepperUiModel> {
        override fun createFromParcel(parcel: Parcel): StepperUiModel {
            val labelText = parcel.readString()
            val subLabelText = parcel.readString()
            val buttonText = parcel.readString()
            // A 0 flag means no button action was written, so the next int read is the
            // clickable-parts flag.
            val btnListener = if (parcel.readInt() == 0) {
                null
            } else {
                ButtonClickAction.CREATOR.createFromParcel(parcel)
            }
            var clickablePartsAndListener: ArrayList<Pair<String, ClickablePartsAndroidHelper.ClickablePartAction>>? = null
            // A nonzero flag is followed by the list size. An empty list still writes flag 1 and
            // size 0, so it comes back as an empty list rather than as null.
            if (parcel.readInt() != 0) {
                val clickablePartsSize = parcel.readInt()
                clickablePartsAndListener = ArrayList(clickablePartsSize)
                for (i in 0 until clickablePartsSize) {
                    // Each element is a Pair read back through Java serialization; the cast is
                    // unchecked, so the element types are not verified here.
                    @Suppress("UNCHECKED_CAST")
                    clickablePartsAndListener.add(
                        parcel.readSerializable() as Pair<String, ClickablePartsAndroidHelper.ClickablePartAction>
                    )
                }
            }
            return StepperUiModel(
                labelText = labelText,
                subLabelText = subLabelText,
                buttonText = buttonText,
                btnListener = btnListener,
                clickablePartsAndListener = clickablePartsAndListener
            )
        }

        override fun newArray(size: Int): Array<StepperUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelText)
        parcel.writeString(subLabelText)
        parcel.writeString(buttonText)
        if (btnListener == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            btnListener.writeToParcel(parcel, flags)
        }
        if (clickablePartsAndListener == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clickablePartsAndListener.size)
            clickablePartsAndListener.forEach { part ->
                parcel.writeSerializable(part)
            }
        }
    }
}
