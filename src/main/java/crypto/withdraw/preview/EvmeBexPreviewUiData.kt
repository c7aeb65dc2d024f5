/*
 * Pairs the displayed preview model with the destination address, the withdrawal permission flag,
 * an optional exchange-rate breakdown and the checkbox state, and parcels them in one fixed order.
 * The nested model and the breakdown write themselves inline into the same Parcel, so the creator
 * must call their CREATORs at exactly the matching points.
 */
package crypto.withdraw.preview

import android.os.Parcel
import android.os.Parcelable
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration

data class EvmeBexPreviewUiData(
    val uiModel: EvmeBexPreviewUiModel,
    val cryptoAddress: String,
    val hasPermissionToWithdraw: Boolean,
    val exchangeRateBreakdownConfig: CryptoExchangeRateBreakdownConfiguration? = null,
    val isCheckboxChecked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The model is written with no presence marker because it is non-null, so createFromParcel
        // reads it first through EvmeBexPreviewUiModel.CREATOR.
        uiModel.writeToParcel(dest, flags)
        dest.writeString(cryptoAddress)
        dest.writeInt(if (hasPermissionToWithdraw) 1 else 0)
        // An int presence flag comes before the optional breakdown. With 0, nothing else is
        // written for it.
        if (exchangeRateBreakdownConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exchangeRateBreakdownConfig.writeToParcel(dest, flags)
        }
        // The checkbox state comes last, after either the flag alone or the flag and the breakdown
        // body.
        dest.writeInt(if (isCheckboxChecked) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvmeBexPreviewUiData> = EvmeBexPreviewUiDataCreator()
    }

    class EvmeBexPreviewUiDataCreator : Parcelable.Creator<EvmeBexPreviewUiData> {
        override fun createFromParcel(parcel: Parcel): EvmeBexPreviewUiData = EvmeBexPreviewUiData(
            uiModel = EvmeBexPreviewUiModel.CREATOR.createFromParcel(parcel),
            cryptoAddress = parcel.readString()!!,
            hasPermissionToWithdraw = parcel.readInt() != 0,
            exchangeRateBreakdownConfig = if (parcel.readInt() == 0) {
                // A flag of 0 means no breakdown follows, so the next int read is
                // isCheckboxChecked.
                null
            } else {
                CryptoExchangeRateBreakdownConfiguration.CREATOR.createFromParcel(parcel)
            },
            isCheckboxChecked = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<out EvmeBexPreviewUiData?> = arrayOfNulls(size)
    }
}
