/*
 * Holds a progress bar with labels at both ends, made Parcelable by hand. The creator reads the
 * two strings and the int in the same order they are written.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable

data class LabeledProgressBarUiModel(
    val startText: String,
    val endText: String,
    val progress: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledProgressBarUiModel> = LabeledProgressBarCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay in step with createFromParcel, since a Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startText)
        dest.writeString(endText)
        dest.writeInt(progress)
    }

    class LabeledProgressBarCreator : Parcelable.Creator<LabeledProgressBarUiModel> {
        /**
         * Named arguments only document the mapping; the read order still decides which value goes
         * where.
         */
        override fun createFromParcel(parcel: Parcel): LabeledProgressBarUiModel =
            LabeledProgressBarUiModel(
                startText = parcel.readString()!!,
                endText = parcel.readString()!!,
                progress = parcel.readInt()
            )

        override fun newArray(size: Int): Array<LabeledProgressBarUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
