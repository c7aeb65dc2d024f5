/*
 * Detail row describing a withdrawal stepper: string resource ids for the initial, in-progress,
 * estimated-time and completed labels, an optional formatted date, and the index of the current
 * step. It parcels as four ints, a nullable string and a final int, and CREATOR reads them back in
 * that order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class WithdrawStepper(
    @StringRes val initialStepperLabelResId: Int,
    @StringRes val inProgressStepperLabelResId: Int,
    @StringRes val estimatedTimeSubLabelResId: Int,
    @StringRes val completedStepperLabelResId: Int,
    val formattedDate: String?,
    val currentStepIndex: Int
) : LabeledDetailItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(initialStepperLabelResId)
        dest.writeInt(inProgressStepperLabelResId)
        dest.writeInt(estimatedTimeSubLabelResId)
        dest.writeInt(completedStepperLabelResId)
        // formattedDate may be null, and writeString and readString carry that through.
        dest.writeString(formattedDate)
        dest.writeInt(currentStepIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawStepper> = object : Parcelable.Creator<WithdrawStepper> {
            override fun createFromParcel(source: Parcel): WithdrawStepper {
                val initial = source.readInt()
                val inProgress = source.readInt()
                val estimated = source.readInt()
                val completed = source.readInt()
                val date = source.readString()
                val index = source.readInt()

                // Named arguments keep the four Int resource ids matched to their parameters;
                // passing them by position would still compile if two were swapped.
                return WithdrawStepper(
                    initialStepperLabelResId = initial,
                    inProgressStepperLabelResId = inProgress,
                    estimatedTimeSubLabelResId = estimated,
                    completedStepperLabelResId = completed,
                    formattedDate = date,
                    currentStepIndex = index
                )
            }

            override fun newArray(size: Int): Array<WithdrawStepper?> = arrayOfNulls(size)
        }
    }
}
