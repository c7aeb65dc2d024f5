/*
 * Describes a deposit submission's outcome as a Parcelable value that can pass between Android
 * components; only status and errorMessage must be given.
 */
package deposit6

import android.os.Parcelable

import com.fenretia.wallet.deposit.domain.repository.model.Redirection
import deposit6.Link2 as Link
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositFundsUpload(
        val id: String = "",
        val status: DepositStatus,
        val redirection: Redirection? = null,
        val referenceId: String = "",
        val optionType: OptionType = UnknownDepositOption.UNKNOWN,
        val link: Link? = null,
        val challengePayload: String = "",
        val statusDetail: String = "",
        val errorMessage: String?,
        val paymentInstruction: PaymentInstruction = PaymentInstruction(),
        val suggestedActions: SuggestedActions? = null,
        val cardStoreReason: ConsentState = ConsentState.UNKNOWN
) : Parcelable
