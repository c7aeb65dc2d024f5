/*
 * Pairs a compliance restriction kind with whether it is completed and makes the pair Parcelable.
 * The enum is written by its constant name and the flag as an int.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable
import app.points.ComplianceType

class RestrictionUiModel(
    val restrictionType: ComplianceType,
    val completed: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant name is stored, so reading relies on ComplianceType.valueOf. That call
        // throws IllegalArgumentException if the name no longer matches a constant, for instance
        // after a rename between write and read.
        parcel.writeString(restrictionType.name)
        parcel.writeInt(if (completed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RestrictionUiModel> {
        override fun createFromParcel(parcel: Parcel): RestrictionUiModel =
            RestrictionUiModel(
                ComplianceType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RestrictionUiModel?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestrictionUiModel) return false

        if (restrictionType != other.restrictionType) return false
        if (completed != other.completed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = restrictionType.hashCode()
        result = 31 * result + completed.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestrictionUiModel(restrictionType=$restrictionType, completed=$completed)"
    }
}
