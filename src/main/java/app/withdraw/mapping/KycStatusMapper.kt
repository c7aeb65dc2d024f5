/*
 * Turns a verification state into the optional disclaimer shown with the card: none for verified
 * or unknown states, a warning while verification is in progress, and an error with a link and
 * action when not verified.
 */
package app.withdraw.mapping

import android.content.res.Resources
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import app.crypto.withdraw3.VerificationState
import app.fxrate.StringIds
import com.fenretia.wallet.components.card.CardWithDisclaimerView

class KycStatusMapper(
    private val resources: Resources,
) {
    fun toDisclaimer(
        kycStatus: VerificationState
    ): EvmeBexCardDisclaimerUiModel? = when (kycStatus) {
        VerificationState.Verified,
        VerificationState.Unknown -> null

        // Only the type and text are given; the two trailing nulls leave the remaining fields
        // empty.
        VerificationState.InProgress -> EvmeBexCardDisclaimerUiModel(
            CardWithDisclaimerView.DisclaimerType.WARNING,
            resources.getString(StringIds.inProgressDisclaimerText),
            null,
            null
        )

        is VerificationState.NotVerified -> EvmeBexCardDisclaimerUiModel(
            type = CardWithDisclaimerView.DisclaimerType.ERROR,
            text = resources.getString(StringIds.notVerifiedDisclaimerText, resources.getString(StringIds.notVerifiedActionText)),
            linkText = resources.getString(StringIds.notVerifiedActionText),
            action = EvmeBexCardDisclaimerUiModel.EvmeBexDisclaimerAction(kycStatus.configuration),
        )
    }
}
