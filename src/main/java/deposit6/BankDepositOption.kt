/*
 * Lists bank deposit options as a parcelable DepositOptionType, using the same name-based encoding
 * as the other option enums in this package.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class BankDepositOption: DepositOptionType {
    ACH,
    MISTERCASH,
    ENETS,
    FASTBANKTRANSFER,
    GIR,
    GLUEPAY,
    IDEAL,
    INSTANT_BANK_TRANSFER,
    SOFORT,
    MULTIBANCO,
    NETPAY,
    NORDEA_SOLO,
    PRZELEWY,
    POLI,
    PAGO_EFECTIVO,
    ONLINE_BANKING,
    EFT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    /**
     * The companion must be named CREATOR so that Parcel.readParcelable can find it as a static
     * field, after reading the class name that writeParcelable stored.
     */
    companion object CREATOR : Parcelable.Creator<BankDepositOption> {
        override fun createFromParcel(parcel: Parcel): BankDepositOption {
            return BankDepositOption.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BankDepositOption?> {
            return arrayOfNulls(size)
        }
    }
}
