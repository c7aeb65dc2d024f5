/*
 * Lists the possible outcomes of a wallet flow and makes them Parcelable. Each constant is written
 * as its name and read back through valueOf.
 */
package wallet.flow

import android.os.Parcel
import android.os.Parcelable

enum class FlowResult : Parcelable {

    SUCCESS,
    SUCCESS_KYC,
    SUCCESS_ADD_MONEY,
    SUCCESS_EXPLORE_LEVELS,
    SOMETHING_WENT_WRONG,
    KYC,
    RECIPIENT_ACCOUNT_LOCKED,
    PENDING_TRANSACTION_WITH_LINK,
    PENDING_TRANSACTION_WITHOUT_LINK,
    CANCELED_TRANSACTION;

    override fun describeContents() = 0
    /**
     * Writes only the constant name, so the reading side must have a constant with that same name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<FlowResult> {
        // A null string throws NullPointerException, and a name with no matching constant throws
        // IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<FlowResult?> = arrayOfNulls(size)
    }
}
