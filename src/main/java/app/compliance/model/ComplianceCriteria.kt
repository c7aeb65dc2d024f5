/*
 * Holds the data for three field tests, each keyed by a fieldId: one with a list of text option
 * ids, one carrying only the field id, and one with a regular expression kept as text. Each case
 * is Parcelable with its own CREATOR, so writeParcelable records the concrete case and
 * readParcelable rebuilds the same one. Each creator must read fields in the order its
 * writeToParcel wrote them.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every case is declared here, so a `when` over a criteria can be exhaustive without
 * an else branch. A new case needs its own CREATOR to be parcelable.
 */
sealed class ComplianceCriteria : Parcelable {

    class ContainsTextOptionIds(
        val fieldId: String,
        val textOptionIds: List<String>
    ) : ComplianceCriteria() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ContainsTextOptionIds> = ContainsTextOptionIdsCreator()
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is ContainsTextOptionIds &&
            fieldId == other.fieldId &&
            textOptionIds == other.textOptionIds

        override fun hashCode(): Int {
            var result = fieldId.hashCode()
            result = 31 * result + textOptionIds.hashCode()

            return result
        }

        override fun toString(): String = "ContainsTextOptionIds(" +
            "fieldId=$fieldId, " +
            "textOptionIds=$textOptionIds" +
            ")"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeString(fieldId)
            // writeStringList and createStringArrayList are a matched pair: a count followed by
            // the strings, so order and duplicates survive the round trip.
            dest.writeStringList(textOptionIds)
        }

        class ContainsTextOptionIdsCreator : Parcelable.Creator<ContainsTextOptionIds> {

            override fun createFromParcel(parcel: Parcel): ContainsTextOptionIds =
                ContainsTextOptionIds(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<ContainsTextOptionIds?> = arrayOfNulls(size)
        }
    }

    class IsEmpty(val fieldId: String) : ComplianceCriteria() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<IsEmpty> = IsEmptyCreator()
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is IsEmpty &&
            fieldId == other.fieldId

        override fun hashCode(): Int = fieldId.hashCode()

        override fun toString(): String = "IsEmpty(fieldId=$fieldId)"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeString(fieldId)
        }

        class IsEmptyCreator : Parcelable.Creator<IsEmpty> {

            override fun createFromParcel(parcel: Parcel): IsEmpty = IsEmpty(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<IsEmpty?> = arrayOfNulls(size)
        }
    }

    /**
     * regexText is not compiled or validated here, so any string, whether or not it is a valid
     * pattern, round-trips unchanged.
     */
    class MatchRegex(
        val fieldId: String,
        val regexText: String
    ) : ComplianceCriteria() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MatchRegex> = MatchRegexCreator()
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is MatchRegex &&
            fieldId == other.fieldId &&
            regexText == other.regexText

        override fun hashCode(): Int {
            var result = fieldId.hashCode()
            result = 31 * result + regexText.hashCode()

            return result
        }

        override fun toString(): String = "MatchRegex(fieldId=$fieldId, regexText=$regexText)"

        override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeString(fieldId)
            dest.writeString(regexText)
        }

        class MatchRegexCreator : Parcelable.Creator<MatchRegex> {

            /**
             * The first string read becomes fieldId and the second regexText. Reordering the
             * writes without the reads would silently swap them.
             */
            override fun createFromParcel(parcel: Parcel): MatchRegex = MatchRegex(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MatchRegex?> = arrayOfNulls(size)
        }
    }
}
