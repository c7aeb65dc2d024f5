/*
 * Pairs title text with amount text and flattens both strings into a Parcel by hand so the model
 * can be passed between components.
 */
package crypto.withdraw.preview2

import android.os.Parcel
import android.os.Parcelable

data class TransactionFeeUiModel(
    val title: String,
    val amount: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionFeeUiModel> {
        /**
         * Both reads are forced non-null, so a null string at either position throws instead of
         * building the model.
         */
        override fun createFromParcel(parcel: Parcel): TransactionFeeUiModel {
            return TransactionFeeUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionFeeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
