/*
 * Parcelable model that carries a list of purpose rows and an optional fallback disclaimer between
 * Android components. writeToParcel and CREATOR.createFromParcel must stay in lock-step: first a
 * count, then each PurposeUiModel in turn, then a presence flag followed by the disclaimer if
 * there is one. Nested items are written and read through their own Parcelable code, so changing
 * PurposeUiModel's layout also changes this one.
 */
package app.deposit.amount

import android.os.Parcel
import android.os.Parcelable
import deposit.disclaimer.CardDisclaimerUiModel

data class PurposeInstrumentUiModel(
    val purposes: List<PurposeUiModel> = listOf(),
    val defaultDisclaimer: CardDisclaimerUiModel? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count comes first so the reader knows how many items to read; for example, two
            // purposes and no disclaimer write 2, both items, then 0.
            writeInt(purposes.size)
            purposes.forEach { purposeUiModel ->
                purposeUiModel.writeToParcel(dest, flags)
            }
            // A 1 or 0 flag marks whether a disclaimer follows, because a nullable object cannot
            // be told apart on read without it.
            defaultDisclaimer?.run {
                writeInt(1)
                defaultDisclaimer.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeInstrumentUiModel) return false
        if (purposes != other.purposes) return false
        if (defaultDisclaimer != other.defaultDisclaimer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = purposes.hashCode()
        result = 31 * result + (defaultDisclaimer?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurposeInstrumentUiModel> =
            object : Parcelable.Creator<PurposeInstrumentUiModel> {
                override fun createFromParcel(parcel: Parcel): PurposeInstrumentUiModel {
                    return parcel.run {
                        val itemCount = readInt()
                        val purposes: MutableList<PurposeUiModel> = mutableListOf()
                        // With an itemCount of 0 the list stays empty, and the reader must consume
                        // exactly what the writer produced before it reaches the disclaimer flag.
                        repeat(itemCount) {
                            purposes.add(PurposeUiModel.CREATOR.createFromParcel(this))
                        }
                        PurposeInstrumentUiModel(
                            purposes = purposes,
                            defaultDisclaimer = if (readInt() != 0) {
                                CardDisclaimerUiModel.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<PurposeInstrumentUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
