package app.crypto.withdraw

import android.os.Parcelable
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import kotlinx.parcelize.Parcelize
import kyc2.KycConfiguration

/**
 * Disclaimer shown on the crypto withdrawal (EvmeBex) card: its look, its text and, when the user
 * can act on it, the link text and the action the link starts.
 */
@Parcelize
data class EvmeBexCardDisclaimerUiModel(
    val type: CardWithDisclaimerView.DisclaimerType,
    val text: String,
    val linkText: String?,
    val action: EvmeBexDisclaimerAction?,
) : Parcelable {

    /**
     * The KYC flow the disclaimer link starts.
     */
    @Parcelize
    data class EvmeBexDisclaimerAction(val kycConfiguration: KycConfiguration) : Parcelable
}
