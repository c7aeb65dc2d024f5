/*
 * Lists card deposit options as a parcelable DepositOptionType. MASTERCARD and MC are distinct
 * constants, and each round-trips as itself because the name is written, not the ordinal.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

enum class CardDepositOption: DepositOptionType {
    AMEX,
    CARTEBLEUE,
    DINERS,
    JCB,
    LASER,
    MAESTRO,
    MASTERCARD,
    MC,
    NET_PLUS_CARD,
    NETELLER,
    SKRILL_CARD,
    SKRILL_CARD_ATM,
    SKRILL_CARD_POS,
    VISA,
    VISA_E,
    DISCOVER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardDepositOption> {
        override fun createFromParcel(parcel: Parcel): CardDepositOption {
            // A null string fails at !! and an undeclared name makes valueOf throw, so a bad
            // parcel raises an exception instead of giving a default constant.
            return CardDepositOption.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardDepositOption?> {
            return arrayOfNulls(size)
        }
    }
}
