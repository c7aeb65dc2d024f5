/*
 * Builds the configuration for a row of three big square action buttons from the wallet account's
 * available balance and per-flow enablement checks. getButtonsConfig reads the balance once and
 * passes it to the transfer, exchange and send builders, which pick their style from it; the add
 * button always uses the primary style. Each button's enabled state comes from the flow validator.
 * The feature toggle then decides which three of the four built buttons are returned and in what
 * order.
 */
package app.balance.actions

import com.fenretia.wallet.components.button.SquareLabelButtonView
import exchange.FeatureToggle
import java.math.BigDecimal
import quickactions.ButtonIcons
import quickactions.ButtonTitles
import session.FlowValidator
import session.WalletAccountRepository
import squarebutton.ButtonAction
import squarebutton.SquareButtonConfig
import squarebutton.SquareButtonsConfig
import wallet.model.TransactionCategory

class SquareButtonConfigProvider(
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val disabledFlowsProvider: FlowValidator,
    private val exchangeSharedApi: FeatureToggle
) {

    private fun buildAddButtonConfig(): SquareButtonConfig {
        return SquareButtonConfig(
            title = ButtonTitles.ADD,
            lottieResId = ButtonIcons.ADD,
            type = SquareLabelButtonView.SquareButtonType.PRIMARY,
            size = SquareLabelButtonView.SquareButtonSize.BIG,
            tag = ButtonAction.ADD,
            isEnabled = disabledFlowsProvider.isFlowEnabled(TransactionCategory.DEPOSIT)
        )
    }

    /**
     * Uses compareTo rather than equals so that scale is ignored: a balance of 0.00 counts as zero
     * here, though BigDecimal("0.00").equals(BigDecimal.ZERO) is false.
     */
    private fun selectButtonType(currentAccountAmount: BigDecimal) =
        if (currentAccountAmount.compareTo(BigDecimal.ZERO) == 0) {
            SquareLabelButtonView.SquareButtonType.PRIMARY_SUPPORTIVE
        } else {
            SquareLabelButtonView.SquareButtonType.PRIMARY
        }

    private fun buildExchangeButtonConfig(currentAccountAmount: BigDecimal): SquareButtonConfig {
        return SquareButtonConfig(
            title = ButtonTitles.EXCHANGE,
            lottieResId = ButtonIcons.EXCHANGE,
            type = selectButtonType(currentAccountAmount),
            size = SquareLabelButtonView.SquareButtonSize.BIG,
            tag = ButtonAction.EXCHANGE,
            isEnabled = disabledFlowsProvider.isFlowEnabled(TransactionCategory.EXCHANGE)
        )
    }

    /**
     * Send and transfer share one enablement rule: the button is enabled when at least one of P2P,
     * withdraw or money transfer is enabled.
     */
    private fun buildSendButtonConfig(currentAccountAmount: BigDecimal): SquareButtonConfig {
        return SquareButtonConfig(
            title = ButtonTitles.SEND,
            lottieResId = ButtonIcons.SEND,
            type = selectButtonType(currentAccountAmount),
            size = SquareLabelButtonView.SquareButtonSize.BIG,
            tag = ButtonAction.SEND,
            isEnabled = listOf(TransactionCategory.P2P, TransactionCategory.WITHDRAW, TransactionCategory.MONEY_TRANSFER)
                .any { disabledFlowsProvider.isFlowEnabled(it) }
        )
    }

    private fun buildTransferButtonConfig(currentAccountAmount: BigDecimal): SquareButtonConfig {
        return SquareButtonConfig(
            title = ButtonTitles.TRANSFER,
            lottieResId = ButtonIcons.TRANSFER,
            type = selectButtonType(currentAccountAmount),
            size = SquareLabelButtonView.SquareButtonSize.BIG,
            tag = ButtonAction.TRANSFER,
            isEnabled = listOf(TransactionCategory.P2P, TransactionCategory.WITHDRAW, TransactionCategory.MONEY_TRANSFER)
                .any { disabledFlowsProvider.isFlowEnabled(it) }
        )
    }

    suspend fun getButtonsConfig(): SquareButtonsConfig {

        // A missing account falls back to zero, so every balance-dependent button then gets the
        // supportive style.
        val currentAccountAmount = currentWalletAccountRepository.getWalletAccount()?.available ?: BigDecimal.ZERO

        // All four buttons are built on every call, even though only three are returned.
        val transferButton = buildTransferButtonConfig(currentAccountAmount)
        val addButton = buildAddButtonConfig()
        val exchangeButton = buildExchangeButtonConfig(currentAccountAmount)
        val sendButton = buildSendButtonConfig(currentAccountAmount)

        // Toggle on gives add, transfer, exchange; toggle off gives add, send, transfer. Send is
        // dropped in the first case and exchange in the second.
        return if (exchangeSharedApi.isEnabled()) {
            SquareButtonsConfig(
                addButton, transferButton, exchangeButton
            )
        } else {
            SquareButtonsConfig(
                addButton, sendButton, transferButton
            )
        }
    }


}
