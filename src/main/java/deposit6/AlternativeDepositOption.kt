/*
 * Lists alternative deposit options as a DepositOptionType that can go into a Parcel. Each
 * constant is written as its name and read back with valueOf, so parcels depend on the names and
 * not on declaration order. Renaming a constant stops parcels that hold the old name from being
 * read.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class AlternativeDepositOption: DepositOptionType {
    ASTROPAY_CASH,
    ASTROPAY_OFFLINE_BANK,
    ASTROPAY_PIX,
    SAFETYPAY_PIX,
    BANKWIRE,
    BOKU,
    EPAY,
    EPAY_DIRECT,
    PAYSAFECARD,
    PAYSAFECASH,
    RAPYD_BANK_REDIRECT,
    RAPYD_CASH,
    BOLETO,
    BLIK,
    CASH_PAYMENTS,
    SAFETYPAY_MACH,
    SAFETYPAY_KHIPU,
    MBWAY,
    EUTELLER,
    RAPYD_EWALLET_REDIRECT,
    SAFETYPAY_SPEI,
    BANK_TRANSFER,
    INTERAC_ETRANSFER,
    SAFETYPAY_ITAU_DEBIN,
    SAFETYPAY_PAGO_FACIL,
    PAYCONIQ,
    MYBANK,
    BITCOIN,
    CVS,
    DOLLAR_GENERAL,
    BIZUM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AlternativeDepositOption> {
        override fun createFromParcel(parcel: Parcel): AlternativeDepositOption {
            // valueOf throws IllegalArgumentException for a name not declared here, and the !!
            // throws if the Parcel held a null string.
            return AlternativeDepositOption.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AlternativeDepositOption?> {
            return arrayOfNulls(size)
        }
    }
}
