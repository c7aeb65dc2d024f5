/*
 * Parcelable row for one purpose choice: an answer key, an optional disclaimer and whether this
 * choice was used last. Each nullable field is written as a 1/0 presence flag followed by its
 * value, and lastUsed is written as 1 or 0, so createFromParcel must read in the same order. For
 * example, a null key, no disclaimer and lastUsed true write 0, 0, 1.
 */
package app.deposit.amount

import android.os.Parcel
import android.os.Parcelable
import deposit6.YesNoAnswer
import deposit.disclaimer.CardDisclaimerUiModel

data class PurposeUiModel(
    val valueKey: YesNoAnswer? = YesNoAnswer.UNKNOWN,
    val disclaimer: CardDisclaimerUiModel? = null,
    val lastUsed: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            valueKey?.run {
                writeInt(1)
                // The key is written by name and rebuilt with valueOf on read, so the written name
                // must match a YesNoAnswer constant.
                writeString(valueKey.name)
            } ?: writeInt(0)
            disclaimer?.run {
                writeInt(1)
                disclaimer.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeInt(if (lastUsed) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeUiModel) return false
        // valueKey is compared by reference rather than with equals, while disclaimer and lastUsed
        // use value equality.
        if (valueKey !== other.valueKey) return false
        if (disclaimer != other.disclaimer) return false
        if (lastUsed != other.lastUsed) return false
        return true
    }

    override fun hashCode(): Int {
        // A null key or disclaimer adds 0, which keeps hashCode consistent with equals when those
        // values are absent.
        var result = valueKey?.hashCode() ?: 0
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + lastUsed.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurposeUiModel> =
            object : Parcelable.Creator<PurposeUiModel> {
                override fun createFromParcel(parcel: Parcel): PurposeUiModel {
                    return PurposeUiModel(
                        valueKey = parcel.run {
                            if (readInt() != 0) {
                                // The !! holds because the writer puts a 1 flag only directly
                                // before a name.
                                YesNoAnswer.valueOf(readString()!!)
                            } else {
                                null
                            }
                        },
                        disclaimer = parcel.run {
                            if (readInt() != 0) {
                                CardDisclaimerUiModel.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        },
                        lastUsed = parcel.run {
                            readInt() != 0
                        }
                    )
                }

                override fun newArray(size: Int): Array<PurposeUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
