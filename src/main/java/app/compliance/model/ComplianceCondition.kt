/*
 * Pairs a ComplianceCriteria with two lists of FieldState values, one for when the criteria is
 * matched and one for when it is not, and makes the whole rule Parcelable. writeToParcel and the
 * nested creator must stay in step: the creator reads the criteria, then each list's count and
 * elements, in exactly the order they were written.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

class ComplianceCondition(
    val matchCriteria: ComplianceCriteria,
    val onCriteriaMatched: List<FieldState>,
    val onCriteriaNotMatched: List<FieldState>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ComplianceCondition> = ComplianceConditionCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * List equality compares elements in order, so the same states listed in another order make
     * two conditions unequal.
     */
    override fun equals(other: Any?): Boolean = other is ComplianceCondition &&
        matchCriteria == other.matchCriteria &&
        onCriteriaMatched == other.onCriteriaMatched &&
        onCriteriaNotMatched == other.onCriteriaNotMatched

    override fun hashCode(): Int {
        var result = matchCriteria.hashCode()
        result = 31 * result + onCriteriaMatched.hashCode()
        result = 31 * result + onCriteriaNotMatched.hashCode()

        return result
    }

    override fun toString(): String = "ComplianceCondition(" +
        "matchCriteria=$matchCriteria, " +
        "onCriteriaMatched=$onCriteriaMatched, " +
        "onCriteriaNotMatched=$onCriteriaNotMatched" +
        ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Each list is written as its size followed by its elements
        dest.writeParcelable(matchCriteria, flags)
        dest.writeInt(onCriteriaMatched.size)
        onCriteriaMatched.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(onCriteriaNotMatched.size)
        onCriteriaNotMatched.forEach { dest.writeParcelable(it, flags) }
    }

    class ComplianceConditionCreator : Parcelable.Creator<ComplianceCondition> {

        /**
         * Kotlin evaluates constructor arguments left to right, and List(n) calls its initializer
         * for indices 0 to n-1 in turn, so the reads consume the parcel in write order. A count of
         * zero yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel): ComplianceCondition = ComplianceCondition(
            parcel.readParcelable(ComplianceCondition::class.java.classLoader)!!,
            List(parcel.readInt()) {
                // Each element comes back as whichever concrete FieldState case was written,
                // resolved through this class's loader.
                parcel.readParcelable(ComplianceCondition::class.java.classLoader)!!
            },
            List(parcel.readInt()) {
                parcel.readParcelable(ComplianceCondition::class.java.classLoader)!!
            }
        )

        override fun newArray(size: Int): Array<ComplianceCondition?> = arrayOfNulls(size)
    }
}
