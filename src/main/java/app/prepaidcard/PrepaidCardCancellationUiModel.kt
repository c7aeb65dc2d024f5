/*
 * Carries a card's id, brand and its list of cancellation reasons across a Parcel.
 * CancellationUiModelCreator rebuilds the object by reading fields in exactly the order
 * writeToParcel writes them, so any change to one side must be made on the other too.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardCancellationUiModel(
    val cardId: String,
    val cardBrand: String,
    val cancellationReasons: List<PrepaidCardCancellationReasonUiModel>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(cardBrand)
        // The count goes before the reason records so the creator knows how many to read back. For
        // example, two reasons write 2 and then two records.
        dest.writeInt(cancellationReasons.size)
        cancellationReasons.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardCancellationUiModel> = CancellationUiModelCreator()
    }

    class CancellationUiModelCreator : Parcelable.Creator<PrepaidCardCancellationUiModel> {

        override fun createFromParcel(parcel: Parcel) = PrepaidCardCancellationUiModel(
            cardId = parcel.readString()!!,
            cardBrand = parcel.readString()!!,
            cancellationReasons = List(parcel.readInt()) { PrepaidCardCancellationReasonUiModel.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<PrepaidCardCancellationUiModel?> = arrayOfNulls(size)
    }
}
