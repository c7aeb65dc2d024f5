/*
 * Parcels a completed-step count and a list of steppers: first the count, then the list size, then
 * each step as a Parcelable.
 */
package app.rentanex.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import ui.model.StepperUiModel

data class RentaNexLearnMoreInfoMainUiModel(
    val totalCompletedSteps: Int,
    val steps: List<StepperUiModel>
) : Parcelable{
    companion object CREATOR : Creator<RentaNexLearnMoreInfoMainUiModel> {
        override fun createFromParcel(parcel: Parcel): RentaNexLearnMoreInfoMainUiModel {
            val totalCompletedSteps = parcel.readInt()
            // The size written by writeToParcel tells how many items follow. For an empty list it
            // is 0, and the loop reads nothing.
            val listSize = parcel.readInt()
            // Presized to listSize. Each readParcelable uses this class's loader, and !! throws if
            // a step slot is null.
            val list = ArrayList<StepperUiModel>(listSize)

            (0 until listSize).forEach { _ ->
                list.add(parcel.readParcelable(RentaNexLearnMoreInfoMainUiModel::class.java.classLoader)!!)
            }

            return RentaNexLearnMoreInfoMainUiModel(totalCompletedSteps, list)
        }

        override fun newArray(size: Int): Array<RentaNexLearnMoreInfoMainUiModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalCompletedSteps)
        dest.writeInt(steps.size)

        steps.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}
