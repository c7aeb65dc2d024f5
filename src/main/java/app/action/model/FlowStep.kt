package app.action.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One step of the registration flow as listed in the stepper: its id and its localized title.
 */
data class FlowStep(
    val stepId: String,
    val stepTitle: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepId)
        dest.writeString(stepTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlowStep> {
            override fun createFromParcel(source: Parcel): FlowStep =
                FlowStep(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<FlowStep?> = arrayOfNulls(size)
        }
    }
}
