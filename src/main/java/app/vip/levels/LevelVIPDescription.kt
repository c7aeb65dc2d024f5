/*
 * Parcelable list of description lines for one VIP level type.
 */
package app.vip.levels

import android.os.Parcel
import android.os.Parcelable

data class LevelVIPDescription(
    val vipLevel: VipLevelType,
    val description: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Stored by constant name and restored with VipLevelType.valueOf, so reading fails if the
        // name no longer matches a constant.
        writeString(vipLevel.name)
        // Read back with createStringArrayList at the same position.
        writeStringList(description)
    }

    companion object CREATOR : Parcelable.Creator<LevelVIPDescription> {
        override fun createFromParcel(parcel: Parcel): LevelVIPDescription {
            return with(parcel) {
                LevelVIPDescription(
                    vipLevel = VipLevelType.valueOf(readString()!!),
                    description = createStringArrayList()!!
                )
            }
        }

        override fun newArray(size: Int): Array<LevelVIPDescription?> = arrayOfNulls(size)
    }
}
