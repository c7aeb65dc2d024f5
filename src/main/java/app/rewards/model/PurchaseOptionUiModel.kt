/*
 * Holds one selectable purchase option for display and lets it travel through a Parcel. The outer
 * writeToParcel writes the id, then hands the same Parcel to Reward and to the progress bar model
 * so each appends its fields inline, then writes two booleans as ints. createFromParcel reads
 * everything back in exactly that order by calling each nested CREATOR directly. equals, hashCode
 * and toString cover every field, nested models included.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable

class PurchaseOptionUiModel(
    val id: String,
    val reward: Reward,
    val progressBar: LabeledProgressBarUiModel,
    var isChecked: Boolean,
    val isSelectable: Boolean
) : Parcelable {
    class Reward(val reward: String, val memberCurrencyAmount: String? = null) : Parcelable {

        /**
         * Writes the two strings in order. A null memberCurrencyAmount is written as a null
         * marker, and readString turns that back into null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reward)
            parcel.writeString(memberCurrencyAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reward> {
            /**
             * The non-null assertion on the first read throws if reward comes back null. That
             * cannot happen for data written by writeToParcel, because reward is non-null.
             */
            override fun createFromParcel(parcel: Parcel): Reward {
                return Reward(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Reward?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reward) return false

            if (reward != other.reward) return false
            if (memberCurrencyAmount != other.memberCurrencyAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reward.hashCode()
            // A null memberCurrencyAmount adds 0. For reward "a" (hash 97), the result is 31 * 97
            // + 0 = 3007.
            result = 31 * result + (memberCurrencyAmount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Reward(reward=$reward, memberCurrencyAmount=$memberCurrencyAmount)"
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nested models are written inline with no class name or length. The reader must therefore
        // call Reward.CREATOR and then LabeledProgressBarUiModel.CREATOR in this same order.
        reward.writeToParcel(parcel, flags)
        progressBar.writeToParcel(parcel, flags)
        // Booleans travel as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isSelectable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseOptionUiModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseOptionUiModel {
            // Kotlin evaluates constructor arguments left to right, which is what keeps these
            // reads lined up with the write order.
            return PurchaseOptionUiModel(
                parcel.readString()!!,
                Reward.CREATOR.createFromParcel(parcel),
                LabeledProgressBarUiModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseOptionUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOptionUiModel) return false

        if (id != other.id) return false
        if (reward != other.reward) return false
        if (progressBar != other.progressBar) return false
        if (isChecked != other.isChecked) return false
        if (isSelectable != other.isSelectable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + progressBar.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isSelectable.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseOptionUiModel(id=$id, reward=$reward, progressBar=$progressBar, isChecked=$isChecked, isSelectable=$isSelectable)"
    }
}
