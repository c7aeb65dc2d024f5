/*
 * Pairs a WithdrawAction key with optional display text. The key is parcelled by the enum's own
 * writer and the text is appended after it. Reading calls WithdrawAction.CREATOR first, so the
 * text is read from the right position.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class WithdrawNextBestAction(
    val key: WithdrawAction,
    val translatedText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For example, TRY_AGAIN with no text writes the string TRY_AGAIN followed by a null
            // string.
            key.writeToParcel(dest, flags)
            writeString(translatedText)
        }
    }

    class WithdrawNextBestActionCreator : Parcelable.Creator<WithdrawNextBestAction> {
        override fun createFromParcel(parcel: Parcel): WithdrawNextBestAction {
            return WithdrawNextBestAction(
                WithdrawAction.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WithdrawNextBestAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawNextBestAction> = WithdrawNextBestActionCreator()
    }
}
