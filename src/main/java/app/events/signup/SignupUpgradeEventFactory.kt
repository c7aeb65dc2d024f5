/*
 * Builds the event objects for the signup upgrade form. The displayed event is tagged with the
 * tile that matches the flow the user started from. The submitted event carries no data.
 */
package app.events.signup

import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver.LiteStartedFromFlow
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver.LiteStartedFromFlow.*
import com.fenretia.wallet.business.events.model.SignupUpgradeFormDisplayed
import com.fenretia.wallet.business.events.model.SignupUpgradeFormSubmitted
import com.fenretia.wallet.business.events.model.SignupUpgradeTilesSelected

class SignupUpgradeEventFactory  {

    /**
     * Maps each flow value onto one tile. Both SMT and SEND_MONEY map to send-money tiles but to
     * different ones. The when has no else branch, so a new flow value stops compiling until a
     * case is added here.
     */
    fun createFormDisplayedEvent(startedFromFlowResolver: LiteStartedFromFlow): SignupUpgradeFormDisplayed {
        return when(startedFromFlowResolver) {
            SMT ->  SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.SEND_MONEY_SMT)
            CRYPTO -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.CRYPTO)
            PAY_ONLINE -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.PAY_ONLINE)
            PPC -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.PPC)
            SEND_MONEY -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.SEND_MONEY_P2P)
            FOLLOW_THE_GAME -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.FOLLOW_THE_GAME)
            LOYALTY -> SignupUpgradeFormDisplayed(SignupUpgradeTilesSelected.LOYALTY)
            // NONE relies on the constructor defaults, so no tile is passed.
            NONE -> SignupUpgradeFormDisplayed()
        }
    }

    fun createFormSubmittedEvent(): SignupUpgradeFormSubmitted{
        return SignupUpgradeFormSubmitted()
    }
}
