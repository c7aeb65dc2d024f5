/*
 * Parcelable payment instruction row; by default it has a normal background, no sub-text, priority
 * 0 and no action icon, which leaves it unclickable in the adapter.
 */
package payment.instructions

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.listitem.LabeledTextView
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInstructionUiModel(
    val backgroundState: LabeledTextView.BackgroundState = LabeledTextView.BackgroundState.NORMAL,
    val id: String,
    val label: String,
    val text: String,
    val subText: String? = null,
    @DrawableRes val actionIcon: Int? = null,
    val priority: Int = 0,
) : Parcelable
