/*
 * Parcels a fee breakdown for display: a description plus four optional breakdown items for
 * network, FX, transaction and total fees. Each optional item is written as an int flag, 0 for
 * null, or 1 followed by the item's own parcel data. The creator reads the flags and items back in
 * the same fixed order to rebuild the model.
 */
package crypto.fees

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import crypto.breakdown.CryptoBreakdownItemUiModel

data class CryptoFeesBreakdownUiModel(
        val description : String,
        val networkFee: CryptoBreakdownItemUiModel?,
        val fxFee: CryptoBreakdownItemUiModel?,
        val transactionFee: CryptoBreakdownItemUiModel?,
        val totalFee: CryptoBreakdownItemUiModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // The flag tells the reader whether item data follows; e.g. with only fxFee set the
        // sequence after the description is 0, then 1 with the FX data, then 0, then 0.
        if (networkFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            networkFee.writeToParcel(dest, flags)
        }
        if (fxFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fxFee.writeToParcel(dest, flags)
        }
        if (transactionFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transactionFee.writeToParcel(dest, flags)
        }
        if (totalFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalFee.writeToParcel(dest, flags)
        }
    }

    class CryptoFeesBreakdownUiModelCreator : Parcelable.Creator<CryptoFeesBreakdownUiModel> {
        override fun createFromParcel(parcel: Parcel): CryptoFeesBreakdownUiModel {
            // Arguments are evaluated in write order, and each readInt consumes one flag before an
            // item may be read, so reordering these lines would shift every later read;
            // parcelableCreator looks up the CREATOR of CryptoBreakdownItemUiModel.
            return CryptoFeesBreakdownUiModel(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<out CryptoFeesBreakdownUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoFeesBreakdownUiModel> = CryptoFeesBreakdownUiModelCreator()
    }
}
