/*
 * Bundles what the withdrawal preview screen shows and parcels it by calling the nested models'
 * own writeToParcel and CREATOR, interleaved with plain strings. Nested models are written inline
 * with no class name or null marker, so the reader must call each CREATOR at exactly the matching
 * position. Nullable non-string fields get an int flag before their value.
 */
package crypto.withdraw.preview2

import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import crypto.withdraw.preview2.ReceiveAmountUiModel as ReceiveAmount
import android.os.Parcel
import android.os.Parcelable

data class CryptoBalanceWithdrawPreviewData(
    val receivedAmount: ReceiveAmount,
    val cryptoAddress: String,
    val network: String,
    val arrivalTime: ArrivalTimeUiModel,
    val totalSpendAmount: CryptoTotalSpendAmount,
    val checkBoxLabel: String,
    val truncatedCryptoAddress: String? = null,
    val networkFee: String? = null,
    val fxFee: String? = null,
    val transactionFee: TransactionFee? = null,
    val processId: String? = null,
    val slipId: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written inline rather than through writeParcelable, so no class name comes before these
        // bytes, and createFromParcel reads them back through ReceiveAmount.CREATOR.
        receivedAmount.writeToParcel(dest, flags)
        dest.writeString(cryptoAddress)
        dest.writeString(network)
        arrivalTime.writeToParcel(dest, flags)
        totalSpendAmount.writeToParcel(dest, flags)
        dest.writeString(checkBoxLabel)
        dest.writeString(truncatedCryptoAddress)
        dest.writeString(networkFee)
        dest.writeString(fxFee)

        // A 0 flag on its own marks null. A 1 flag is followed by the fee's own fields, so the
        // reader checks the flag before calling TransactionFee.CREATOR.
        if(transactionFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transactionFee.writeToParcel(dest, flags)
        }

        dest.writeString(processId)
        // The Long uses the same flag scheme: null writes only 0, while a slipId of 42 writes 1
        // and then 42.
        if(slipId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(slipId)
        }
    }

    class CryptoBalanceWithdrawPreviewDataCreator : Parcelable.Creator<CryptoBalanceWithdrawPreviewData> {
        override fun createFromParcel(parcel: Parcel) = CryptoBalanceWithdrawPreviewData(
            receivedAmount = ReceiveAmount.CREATOR.createFromParcel(parcel),
            cryptoAddress = parcel.readString()!!,
            network = parcel.readString()!!,
            arrivalTime = ArrivalTimeUiModel.CREATOR.createFromParcel(parcel),
            totalSpendAmount = CryptoTotalSpendAmount.CREATOR.createFromParcel(parcel),
            checkBoxLabel = parcel.readString()!!,
            truncatedCryptoAddress = parcel.readString(),
            networkFee = parcel.readString(),
            fxFee = parcel.readString(),
            transactionFee = if(parcel.readInt() == 0) null else TransactionFee.CREATOR.createFromParcel(parcel),
            processId = parcel.readString(),
            slipId = if(parcel.readInt() == 0) null else parcel.readLong()

        )

        override fun newArray(size: Int): Array<CryptoBalanceWithdrawPreviewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBalanceWithdrawPreviewData> = CryptoBalanceWithdrawPreviewDataCreator()
    }
}
