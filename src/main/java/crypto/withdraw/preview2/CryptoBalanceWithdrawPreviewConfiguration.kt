/*
 * Holds the inputs for a crypto withdrawal preview: address, coin network, amount, destination-tag
 * consent, and an optional tag and custodian id. These are parcelled by hand. Fields are written
 * and read back in one fixed order, so any new field must take the same slot on both sides.
 */
package crypto.withdraw.preview2

import android.os.Parcel
import android.os.Parcelable
import app.crypto3.CoinNetworkModel
import java.math.BigDecimal

data class CryptoBalanceWithdrawPreviewConfiguration(
    val address: String,
    val coinNetworkModel: CoinNetworkModel,
    val amount: BigDecimal,
    val hasNoDestinationTagConsent: Boolean,
    val destinationTag: String?,
    val custodianId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // writeParcelable also writes the model's class name, so reading it needs a class loader
        // that can see CoinNetworkModel.
        parcel.writeParcelable(coinNetworkModel, flags)
        // BigDecimal goes through Java serialization, which keeps its exact scale, so 1.50 stays
        // 1.50 rather than becoming 1.5.
        parcel.writeSerializable(amount)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hasNoDestinationTagConsent) 1 else 0)
        parcel.writeString(destinationTag)
        parcel.writeString(custodianId)
    }

    class CryptoBalanceWithdrawPreviewConfigurationCreator :
        Parcelable.Creator<CryptoBalanceWithdrawPreviewConfiguration> {
        override fun createFromParcel(parcel: Parcel): CryptoBalanceWithdrawPreviewConfiguration {
            return CryptoBalanceWithdrawPreviewConfiguration(
                parcel.readString()!!,
                parcel.readParcelable<CoinNetworkModel>(CryptoBalanceWithdrawPreviewConfiguration::class.java.classLoader)!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CryptoBalanceWithdrawPreviewConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBalanceWithdrawPreviewConfiguration> =
            CryptoBalanceWithdrawPreviewConfigurationCreator()
    }
}
