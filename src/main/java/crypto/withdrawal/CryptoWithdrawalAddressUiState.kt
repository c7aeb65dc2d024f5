/*
 * Holds the editable state of a withdrawal address screen and flattens it into a Parcel so it can
 * be passed between components or restored later. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: the address string, a presence flag and then the value for
 * isCustodial, the provider as a parcelable, and a presence flag followed by the validation's own
 * fields. Changing one side without the other misreads every field after the change.
 */
package crypto.withdrawal

import android.os.Parcel
import android.os.Parcelable
import provider.details.ProviderResult

data class CryptoWithdrawalAddressUiState(
    var address: String? = null,
    var isCustodial: Boolean? = null,
    var provider: ProviderResult = ProviderResult.None,
    var destinationTagValidations: EvmeBexFieldValidation? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        when {
            // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            isCustodial == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isCustodial == true) 1 else 0)
            }
        }
        dest.writeParcelable(provider, flags)
        when {
            // Written inline after a presence flag instead of with writeParcelable, so the reader
            // calls EvmeBexFieldValidation.createFromParcel directly.
            destinationTagValidations == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                destinationTagValidations?.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CryptoWithdrawalAddressUiState> {

        override fun createFromParcel(parcel: Parcel) = CryptoWithdrawalAddressUiState(
            address = parcel.readString(),
            isCustodial = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            provider = parcel.readParcelable(CryptoWithdrawalAddressUiState::class.java.classLoader)!!,
            destinationTagValidations = when {
                // The presence int is consumed in both branches, and when it is nonzero the next
                // four values belong to EvmeBexFieldValidation.
                parcel.readInt() == 0 -> null
                else -> EvmeBexFieldValidation.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<CryptoWithdrawalAddressUiState?> = arrayOfNulls(size)
    }
}
