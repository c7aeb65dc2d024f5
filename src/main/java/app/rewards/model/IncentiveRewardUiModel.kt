/*
 * Holds one incentive reward row and makes it Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and the nested creator reads them back in exactly that order. Enums travel as
 * their names.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.points.RewardType
import com.fenretia.wallet.components.listitem.ListItemAutoHeightView

data class IncentiveRewardUiModel constructor(
    @DrawableRes val imageResId: Int,
    @StringRes val title: Int,
    val subtitle: String,
    val points: String,
    @StringRes val pointsSubtitle: Int,
    val rewardType: RewardType,
    val type: ListItemAutoHeightView.Type
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncentiveRewardUiModel> = IncentiveRewardCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order, or any new field, must be mirrored in createFromParcel. Otherwise
     * later reads land on the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageResId)
        dest.writeInt(title)
        dest.writeString(subtitle)
        dest.writeString(points)
        dest.writeInt(pointsSubtitle)
        // On read, valueOf throws IllegalArgumentException if the written name no longer matches a
        // constant.
        dest.writeString(rewardType.name)
        dest.writeString(type.name)
    }

    class IncentiveRewardCreator : Parcelable.Creator<IncentiveRewardUiModel> {
        override fun createFromParcel(parcel: Parcel): IncentiveRewardUiModel {
            return IncentiveRewardUiModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                RewardType.valueOf(parcel.readString()!!),
                ListItemAutoHeightView.Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<IncentiveRewardUiModel?> {
            return arrayOfNulls(size)
        }

    }

}
