/*
 * Describes one row of a card settings list: an icon resource, two texts, a divider flag and the
 * CardAction it triggers. It flattens the row into a Parcel so that lists of rows can travel
 * inside PrepaidCardSettingsConfiguration. Field order in writeToParcel must match the order in
 * createFromParcel.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.cards3.CardAction

data class PrepaidCardSettingsUiModel(
    @DrawableRes val drawableRes: Int,
    val title: String,
    val subtitle: String,
    val hasDivider: Boolean,
    val action: CardAction
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(drawableRes)
        dest.writeString(title)
        dest.writeString(subtitle)
        // The flag is encoded as an int, with true written as 1 and false as 0. The reader treats
        // any nonzero value as true.
        dest.writeInt(if (hasDivider) 1 else 0)
        // The action travels as its enum name. createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no CardAction constant.
        dest.writeString(action.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardSettingsUiModel> =
            PrepaidCardSettingsUiModelCreator()
    }

    class PrepaidCardSettingsUiModelCreator: Parcelable.Creator<PrepaidCardSettingsUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardSettingsUiModel {
            return PrepaidCardSettingsUiModel(
                drawableRes = parcel.readInt(),
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                hasDivider = parcel.readInt() != 0,
                action = CardAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardSettingsUiModel?> = arrayOfNulls(size)

    }


}
