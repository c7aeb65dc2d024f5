/*
 * Defines the follow-up actions a withdrawal result can offer. Each constant travels through an
 * Android Parcel as its constant name and is read back with enumValueOf.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

enum class WithdrawAction : Parcelable {
    RESET_PIN,
    TRY_AGAIN,
    TRY_ANOTHER_OPTION,
    GO_HOME,
    GO_TO_SKRILL,
    WITHDRAW_AGAIN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class WithdrawActionCreator : Parcelable.Creator<WithdrawAction> {
        /**
         * The parcel must hold a non-null name that matches a constant. A null string fails on !!,
         * and an unknown name makes enumValueOf throw, so renaming a constant breaks reading of
         * that name.
         */
        override fun createFromParcel(parcel: Parcel) =
            enumValueOf<WithdrawAction>(parcel.readString()!!)

        override fun newArray(size: Int): Array<WithdrawAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawAction> = WithdrawActionCreator()
    }
}
