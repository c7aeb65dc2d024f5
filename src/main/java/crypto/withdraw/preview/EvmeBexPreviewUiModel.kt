/*
 * Holds the display values for the withdrawal preview screen: receive amount, address, network,
 * arrival time, exchange-rate visibility and text, fees, total spend and checkbox label. It
 * parcels them in one fixed order. Receive amount, arrival time and the optional transaction fee
 * are written inline through their own writeToParcel, and the creator reads them back through
 * their CREATORs at the same positions. The imports alias the receive-amount and fee models to
 * shorter names.
 */
package crypto.withdraw.preview

import android.os.Parcel
import android.os.Parcelable
import crypto.withdraw.preview2.ArrivalTimeUiModel
import crypto.withdraw.preview2.ReceiveAmountUiModel as ReceiveAmount
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee

/**
 * Optional display strings and the fee model default to null, so callers can leave them out. The
 * network, total spend and checkbox label are required.
 */
data class EvmeBexPreviewUiModel(
    val receiveAmount: ReceiveAmount,
    val truncatedCryptoAddress: String? = null,
    val network: String,
    val arrivalTime: ArrivalTimeUiModel,
    val isExchangeRateIconVisible: Boolean,
    val exchangeRate: String? = null,
    val networkFee: String? = null,
    val fxFee: String? = null,
    val transactionFee: TransactionFee? = null,
    val totalSpendAmount: String,
    val checkBoxLabel: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Receive amount and arrival time are non-null, so they are written with no presence flag.
        receiveAmount.writeToParcel(dest, flags)
        // Nullable strings use writeString, which keeps a null, and the creator reads them without
        // !!.
        dest.writeString(truncatedCryptoAddress)
        dest.writeString(network)
        arrivalTime.writeToParcel(dest, flags)
        dest.writeInt(if (isExchangeRateIconVisible) 1 else 0)
        dest.writeString(exchangeRate)
        dest.writeString(networkFee)
        dest.writeString(fxFee)
        // The transaction fee gets a 0/1 presence flag because its body can only be written from a
        // non-null instance.
        if (transactionFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transactionFee.writeToParcel(dest, flags)
        }
        // The total and the label are read back with !!, so a null in either slot would throw
        // during unparceling.
        dest.writeString(totalSpendAmount)
        dest.writeString(checkBoxLabel)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvmeBexPreviewUiModel> = EvmeBexPreviewUiModelCreator()
    }

    class EvmeBexPreviewUiModelCreator : Parcelable.Creator<EvmeBexPreviewUiModel> {
        override fun createFromParcel(parcel: Parcel): EvmeBexPreviewUiModel = EvmeBexPreviewUiModel(
            receiveAmount = ReceiveAmount.CREATOR.createFromParcel(parcel),
            truncatedCryptoAddress = parcel.readString(),
            network = parcel.readString()!!,
            arrivalTime = ArrivalTimeUiModel.CREATOR.createFromParcel(parcel),
            isExchangeRateIconVisible = parcel.readInt() != 0,
            exchangeRate = parcel.readString(),
            networkFee = parcel.readString(),
            fxFee = parcel.readString(),
            transactionFee = if (parcel.readInt() == 0) {
                // With flag 0 there is no fee body, so the next value read is totalSpendAmount.
                null
            } else {
                TransactionFee.CREATOR.createFromParcel(parcel)
            },
            totalSpendAmount = parcel.readString()!!,
            checkBoxLabel = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<out EvmeBexPreviewUiModel?> = arrayOfNulls(size)
    }
}
