/*
 * A Parcelable config holding a single-use flag and an optional status, written to and read from
 * the parcel by hand. writeToParcel and ConfigCreator must agree on the order: an int flag, then
 * an int presence marker, then the status name only when the marker is 1.
 */
package velnenor

import android.os.Parcel
import android.os.Parcelable

data class VelneNorConfig(
    val isSingleUseEntryPoint: Boolean = true,
    val velneNorStatus: VelneNorStatus? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSingleUseEntryPoint) 1 else 0)
        // The 0 marker stands for null, so the reader knows not to read a string.
        if (velneNorStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(velneNorStatus.name)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it recreates the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VelneNorConfig> = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<VelneNorConfig> {
        override fun createFromParcel(parcel: Parcel) = VelneNorConfig(
            isSingleUseEntryPoint = parcel.readInt() != 0,
            velneNorStatus = if (parcel.readInt() != 0) {
                // Throws if the string is null or is not the name of a VelneNorStatus constant.
                VelneNorStatus.valueOf(parcel.readString()!!)
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<VelneNorConfig?> {
            return arrayOfNulls(size)
        }

    }
}
