/*
 * Parcelable holder of payment references and disclaimers; every field defaults to empty or false.
 */
package deposit6

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInstruction(
    val paymentInstructionDetails: List<PaymentReference> = emptyList(),
    val includeEmailNotificationLabel: Boolean = false,
    val disclaimers: List<Disclaimer> = emptyList()
) : Parcelable
