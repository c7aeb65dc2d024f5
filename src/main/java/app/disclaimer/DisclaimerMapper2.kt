/*
 * Maps balance and card payment options from the network model into UI list items, taking each
 * item's enabled state and disclaimer from the option's required actions. createDisclaimer picks
 * the text resource and severity from the first action's type. isContinuable decides from that
 * same first action whether the option can be selected. The mapper holds no state, so its methods
 * can be called in any order.
 */
package app.disclaimer

import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView.CardDisclaimerType
import com.fenretia.wallet.p2p.data.network.model.BalancePaymentOption
import com.fenretia.wallet.p2p.data.network.model.CardPaymentInstrument
import com.fenretia.wallet.p2p.data.network.model.CardPaymentOption
import com.fenretia.wallet.p2p.data.network.model.RequiredAction
import com.fenretia.wallet.p2p.ui.send.paymentoptions.PaymentOptionItem

class DisclaimerMapper2 {

    /**
     * Uses the nickname unless it is null or empty, else the bank name, plus the last four digits:
     * nickname "Travel" with num "1234567812345678" gives "Travel *5678". A num shorter than four
     * characters is kept whole.
     */
    private fun formatCardLabel(paymentInstrument: CardPaymentInstrument): String {
        val label = paymentInstrument.nickname?.takeUnless { it.isEmpty() } ?: paymentInstrument.bankName
        return "$label *${paymentInstrument.num.takeLast(4)}"
    }

    /**
     * isEnabled and disclaimer both come from the same requiredActions, so both
     * reflect its first action.
     */
    fun toBalanceOption(balancePaymentOption: BalancePaymentOption): PaymentOptionItem.BalancePaymentOptionItem = PaymentOptionItem.BalancePaymentOptionItem(
        paymentOptionId = balancePaymentOption.id,
        paymentInstrumentId = balancePaymentOption.paymentInstrument.currency,
        balance = balancePaymentOption.paymentInstrument.displayAvailableBalance,
        currencyId = balancePaymentOption.paymentInstrument.currency,
        isEnabled = isContinuable(balancePaymentOption.requiredActions),
        disclaimer = createDisclaimer(balancePaymentOption.requiredActions),
    )

    /**
     * Unlike the balance item, the instrument id here is the card instrument's own id as a string,
     * not a currency code.
     */
    fun toCardOption(cardPaymentOption: CardPaymentOption): PaymentOptionItem.CardPaymentOptionItem = PaymentOptionItem.CardPaymentOptionItem(
        paymentOptionId = cardPaymentOption.id,
        paymentInstrumentId = cardPaymentOption.paymentInstrument.id.toString(),
        cardTitle = formatCardLabel(cardPaymentOption.paymentInstrument),
        cardType = cardPaymentOption.paymentInstrument.brand,
        isEnabled = isContinuable(cardPaymentOption.requiredActions),
        disclaimer = createDisclaimer(cardPaymentOption.requiredActions),
    )

    /**
     * Only the first required action is used; any later ones are ignored. Returns null for an
     * empty list and for action types not listed below, such as CONTINUE, which isContinuable
     * still treats as selectable.
     */
    fun createDisclaimer(
        requiredActionDisclaimersList: List<RequiredAction>
    ): DisclaimerDetailsData? {
        if (requiredActionDisclaimersList.isNotEmpty()) {
            val requiredAction = requiredActionDisclaimersList.first()
            val actionType = requiredAction.getActionType()
            val disclaimerDetails = requiredAction.disclaimerDetailsData

            return when (actionType) {
                // Uses the same text as CONTINUE_INELIGIBLE_BALANCE but with ERROR severity,
                // matching isContinuable returning false for this type. Each amount and the
                // currency is null when the action has no disclaimerDetailsData.
                RequiredAction.ActionType.DISABLE_INELIGIBLE_BALANCE -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerIneligibleBalance,
                    type = CardDisclaimerType.ERROR,
                    requiredActionType = actionType,
                    disclaimerTextDetailsData = DisclaimerTextDetailsData(
                        includedAmount = disclaimerDetails?.includedAmount,
                        excludedAmount = disclaimerDetails?.excludedAmount,
                        currency = disclaimerDetails?.currency
                    )
                )

                // Both reserve action types share one text and carry no amounts.
                RequiredAction.ActionType.DISABLE_MC_RESERVE,
                RequiredAction.ActionType.CHANGE_CARD_MC_RESERVE -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerMcReserve,
                    type = CardDisclaimerType.ERROR,
                    requiredActionType = actionType
                )

                // WARNING severity here and in the other CONTINUE_* branches pairs with
                // isContinuable returning true, so the option stays selectable and only shows a
                // warning.
                RequiredAction.ActionType.VERIFY_CARD -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerVerifyCard,
                    type = CardDisclaimerType.WARNING,
                    requiredActionType = actionType
                )

                RequiredAction.ActionType.CONTINUE_BALANCE_NO_GAMBLING -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerBalanceNoGambling,
                    type = CardDisclaimerType.WARNING,
                    requiredActionType = actionType,
                    disclaimerTextDetailsData = DisclaimerTextDetailsData(
                        includedAmount = disclaimerDetails?.includedAmount,
                        excludedAmount = disclaimerDetails?.excludedAmount,
                        currency = disclaimerDetails?.currency
                    )
                )

                RequiredAction.ActionType.CONTINUE_CARD_NO_GAMBLING -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerCardNoGambling,
                    type = CardDisclaimerType.WARNING,
                    requiredActionType = actionType
                )

                RequiredAction.ActionType.CONTINUE_INELIGIBLE_BALANCE -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerIneligibleBalance,
                    type = CardDisclaimerType.WARNING,
                    requiredActionType = actionType,
                    disclaimerTextDetailsData = DisclaimerTextDetailsData(
                        includedAmount = disclaimerDetails?.includedAmount,
                        excludedAmount = disclaimerDetails?.excludedAmount,
                        currency = disclaimerDetails?.currency
                    )
                )

                // ERROR without amounts; isContinuable returns false for this type, so the card
                // item is disabled.
                RequiredAction.ActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED -> DisclaimerDetailsData(
                    text = ResourceIdsSecondary.disclaimerCardLimitsExceeded,
                    type = CardDisclaimerType.ERROR,
                    requiredActionType = actionType
                )

                else -> null
            }
        }
        // Reached only for an empty list, because the non-empty branch always returns from the
        // when.
        return null
    }


    /**
     * An empty list means nothing is required, so the option is enabled. Only the first action is
     * checked: [VERIFY_CARD, DISABLE_MC_RESERVE] gives true. Any type not listed gives false, even
     * if createDisclaimer has no disclaimer for it.
     */
    fun isContinuable(requiredActionDisclaimersList: List<RequiredAction>): Boolean {
        if (requiredActionDisclaimersList.isEmpty())
            return true

        return when (requiredActionDisclaimersList.first().getActionType()) {
            RequiredAction.ActionType.CONTINUE_CARD_NO_GAMBLING,
            RequiredAction.ActionType.CONTINUE_BALANCE_NO_GAMBLING,
            RequiredAction.ActionType.CONTINUE -> true

            RequiredAction.ActionType.VERIFY_CARD,
            RequiredAction.ActionType.CONTINUE_INELIGIBLE_BALANCE -> true
            else -> false
        }
    }

}
