package app.action.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Up to three buttons of a step, in slot order: primary, secondary, then the text button.
 * A missing button is null. Each slot is parcelled as a 1/0 marker followed by the item.
 */
data class ActionButtons(
    val primaryButton: ActionItem? = null,
    val secondaryButton: ActionItem? = null,
    val textButton: ActionItem? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (item in listOf(primaryButton, secondaryButton, textButton)) {
            if (item == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionButtons> {
            override fun createFromParcel(source: Parcel): ActionButtons {
                fun readItem(): ActionItem? =
                    if (source.readInt() == 0) null else ActionItem.CREATOR.createFromParcel(source)
                return ActionButtons(readItem(), readItem(), readItem())
            }

            override fun newArray(size: Int): Array<ActionButtons?> = arrayOfNulls(size)
        }
    }
}
