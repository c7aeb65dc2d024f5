/*
 * Bundles the payment state, a running-request flag and a list of consents so they can pass
 * through a Parcel. The list is written as a count followed by each consent, and the creator reads
 * the same fields back in the same order.
 */
package contract

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState
import app.withdraw.Consent

data class SendSummaryUiState(
    val paymentState: SummaryState,
    val isCriticalRequestRunning: Boolean,
    val consents: List<Consent>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(paymentState, flags)
        // A Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isCriticalRequestRunning) 1 else 0)
        // The size goes first so the creator knows how many consents to read, for example 2
        // followed by two consent records.
        dest.writeInt(consents.size)
        consents.forEach { it.writeToParcel(dest, flags) }
    }

    class SendSummaryUiStateCreator : Parcelable.Creator<SendSummaryUiState> {
        override fun createFromParcel(source: Parcel): SendSummaryUiState {
            source.apply {
                // This class's loader is passed so the SummaryState class can be found; the
                // non-null assertion throws if a null state was read.
                val paymentState = readParcelable<SummaryState>(SendSummaryUiState::class.java.classLoader)!!
                // Any nonzero value reads back as true.
                val isCriticalRequestRunning = readInt() != 0
                val count = readInt()
                // The list is presized to the count, and the loop reads exactly that many
                // consents.
                val consents = ArrayList<Consent>(count)
                for (i in 0 until count) {
                    consents.add(Consent.CREATOR.createFromParcel(source))
                }
                return SendSummaryUiState(paymentState, isCriticalRequestRunning, consents)
            }
        }

        override fun newArray(size: Int): Array<SendSummaryUiState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendSummaryUiState> =
            SendSummaryUiState.SendSummaryUiStateCreator()
    }
}
