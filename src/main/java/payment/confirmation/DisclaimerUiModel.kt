/*
 * Parcelable disclaimer data: text, a CardWithDisclaimerView type, and a learn-more link that
 * defaults to null.
 */
package payment.confirmation

import android.os.Parcelable
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisclaimerUiModel(
    val text: String,
    val type: CardWithDisclaimerView.Type,
    val learnMoreLink: String? = null
) : Parcelable
