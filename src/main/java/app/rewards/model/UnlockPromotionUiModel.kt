/*
 * Sends a list of restriction models through an Android Parcel as a count followed by each
 * element, which CREATOR reads back in the same order.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable

data class UnlockPromotionUiModel(
    val restrictionUiModelList: List<RestrictionUiModel> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many elements follow.
        parcel.writeInt(restrictionUiModelList.size)

        restrictionUiModelList.forEach {
            // Each element appends its own fields, which RestrictionUiModel.CREATOR must read in
            // the same layout.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = buildString {
        append("UnlockPromotionUiModel(")
        append("restrictionUiModelList=$restrictionUiModelList")
        append(")")
    }

    companion object CREATOR : Parcelable.Creator<UnlockPromotionUiModel> {
        override fun createFromParcel(parcel: Parcel): UnlockPromotionUiModel {
            val restictionCount = parcel.readInt()
            val restrictions = ArrayList<RestrictionUiModel>(restictionCount)

            // A count of 0 makes this range empty and gives an empty list; a count of 2 reads two
            // elements.
            for (i in 1..restictionCount) {
                restrictions.add(RestrictionUiModel.CREATOR.createFromParcel(parcel))
            }

            return UnlockPromotionUiModel(restrictions)
        }

        override fun newArray(size: Int): Array<UnlockPromotionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
