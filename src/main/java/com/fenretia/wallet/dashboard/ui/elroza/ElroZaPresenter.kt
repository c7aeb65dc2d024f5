/*
 * Drives a balance quick-actions view. On init it shows three action buttons, styles them from the
 * primary account's balance, selects tags for enabled flows, then shows the account list with the
 * primary account's position. Tag clicks route to view navigation, and SEND first reads the
 * primary account's currency. A wallet account change re-saves the matching stored account and
 * rebuilds the buttons only, not the balance list.
 */
package com.fenretia.wallet.dashboard.ui.elroza

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.shared.utils.DisabledFlow
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import quickactions.BalanceQuickActionsContract
import quickactions.BalanceQuickActionsView
import accountdata.AccountRepository
import extensions.observe
import accountmodel.Account
import buttonconfig.SquareButtonConfigProvider
import wallet.model.WalletAccount
import balancemapping.BalanceUiModelMapper
import quickactiontags.QuickActionTag
import java.math.BigDecimal
import app.auth3.ModelProvider as PresenterFacade
import exchange.ExchangeSharedApi

internal class ElroZaPresenter(
    private val balanceUiModelMapper: BalanceUiModelMapper,
    private val exchangeSharedApi: ExchangeSharedApi,
    private val disabledFlowsProvider: DisabledFlowsProvider,
    private val accountRepository: AccountRepository,
    private val squareButtonConfigProvider: SquareButtonConfigProvider,
    presenterFacade: PresenterFacade,
) : BasePresenter<BalanceQuickActionsView>(presenterFacade), BalanceQuickActionsContract {

    override fun init() {
        // Both steps run in sequence in one coroutine, so the buttons are set up before the
        // accounts are loaded.
        launch {
            initButtons()
            initBalance()
        }
    }

    override fun onQuickActionClicked(tag: QuickActionTag) {
        when (tag) {
            QuickActionTag.SEND -> handleP2pNavigation()
            QuickActionTag.ADD -> applyOnView { showAddFlow() }
            QuickActionTag.EXCHANGE -> applyOnView { openExchange() }
            QuickActionTag.TRANSFER -> applyOnView { openTransfer() }
        }
    }

    override fun onWalletAccountChanged(account: WalletAccount) {
        // If no stored account matches the id, nothing is saved, but the buttons are still rebuilt
        // below.
        accountRepository.findAccount(account.id)?.let {
            accountRepository.save(it)
        }
        launch {
            initButtons()
        }
    }

    private fun handleP2pNavigation() {
        launchAction {
            // The currency comes from the primary account, not from any account the view has
            // selected.
            val account = accountRepository.getPrimaryAccount()
            applyOnView { setCurrency(account.currency) }
        }
    }

    private suspend fun initBalance() {
        // Any failure while loading is swallowed, and the view then receives no accounts at all.
        runCatching {
            val accounts = accountRepository.getAccounts()
            val selectedAccount = accountRepository.getPrimaryAccount()
            // indexOf relies on Account equality and gives -1 when the primary account is not in
            // the list.
            BalanceHolder(accounts = accounts, selectedIndex = accounts.indexOf(selectedAccount))
        }.onSuccess {
            val accounts = balanceUiModelMapper.map(it.accounts)
            applyOnView { showAccounts(accounts, it.selectedIndex) }
        }
    }

    private suspend fun initButtons() {
        runCatching {
            // This runs inside runCatching, so a failure in getButtonsType skips styling and tag
            // selection, even though the actions may already be shown.
            setupActions()
            getButtonsType()
        }.onSuccess { type ->
            updateButtonType(type)
            subscribeTagSelections()
        }
    }

    private fun setupActions() {
        // With exchange enabled, the last button moves to the middle and exchange takes the third
        // slot. Otherwise transfer sits in the middle.
        if (exchangeSharedApi.isExchangeEnabled()) {
            applyOnView {
                showActions(
                    first = squareButtonConfigProvider.firstButton(),
                    second = squareButtonConfigProvider.lastButton(),
                    third = squareButtonConfigProvider.exchangeButton()
                )
            }
        } else {
            applyOnView {
                showActions(
                    first = squareButtonConfigProvider.firstButton(),
                    second = squareButtonConfigProvider.transferButton(),
                    third = squareButtonConfigProvider.lastButton()
                )
            }
        }
    }

    private fun subscribeTagSelections() {
        disabledFlowsProvider.isFlowEnabled(DisabledFlow.EXCHANGE).observe {
            applyOnView { selectTag(QuickActionTag.EXCHANGE) }
        }
        disabledFlowsProvider.isFlowEnabled(DisabledFlow.DEPOSIT).observe {
            applyOnView { selectTag(QuickActionTag.ADD) }
        }

        // These three checks are read once, not observed. TRANSFER and SEND are selected only when
        // all three are true.
        if (
            disabledFlowsProvider.isFlowEnabled(DisabledFlow.P2P) &&
            disabledFlowsProvider.isFlowEnabled(DisabledFlow.WITHDRAW) &&
            disabledFlowsProvider.isFlowEnabled(DisabledFlow.MONEY_TRANSFER)
        ) {
            applyOnView {
                selectTag(QuickActionTag.TRANSFER)
                selectTag(QuickActionTag.SEND)
            }
        }
    }

    // Primary style when the primary account has a non-zero balance.
    private suspend fun getButtonsType(): SquareLabelButtonView.ButtonType {
        // compareTo ignores scale, whereas BigDecimal.equals does not. A balance of 0.00 therefore
        // counts as zero and gives PRIMARY_SUPPORTIVE, while 5.00 gives PRIMARY.
        return if (accountRepository.getPrimaryAccount().balance.compareTo(BigDecimal.ZERO) != 0) {
            SquareLabelButtonView.ButtonType.PRIMARY
        } else {
            SquareLabelButtonView.ButtonType.PRIMARY_SUPPORTIVE
        }
    }

    private fun updateButtonType(type: SquareLabelButtonView.ButtonType) {
        // The same type is applied to both the primary and the supportive buttons.
        applyOnView {
            setPrimaryButtonType(type)
            setSupportiveButtonType(type)
        }
    }

    /**
     * Pairs the loaded accounts with the primary account's index, which can be -1.
     */
    private data class BalanceHolder(
        val accounts: List<Account>,
        val selectedIndex: Int
    )

}
