/*
 * Presenter for the balance quick-action view: it picks which square buttons to show and how to
 * style them, fills the account list, and routes button taps to navigation. `init` first sets up
 * the buttons and then loads the accounts, in one coroutine. Selecting another account in the view
 * updates the repository's selection and sets up only the buttons again. Each step catches its own
 * errors, so a failed step leaves the view as it was. The buttons' style depends on the selected
 * account's balance, and some actions are hidden when their flows are disabled.
 */
package com.solvibex.skrillpayments.v2.ui.elroza

import account.AccountItem
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import com.fenretia.wallet.shared.utils.FlowType
import config.SquareButtonConfigProvider
import exchange.ExchangeSharedApi
import extensions.observe
import app.auth3.ModelProvider as PresenterFacade
import java.math.BigDecimal
import mapper.BalanceUiModelMapper
import model.BalanceQuickAction
import quickactions.BalanceQuickActionsContract
import quickactions.BalanceQuickActionsView
import repository.AccountRepository
import wallet.model.WalletAccount
internal class ElroZaPresenter(
    private val balanceUiModelMapper: BalanceUiModelMapper,
    private val exchangeSharedApi: ExchangeSharedApi,
    private val disabledFlowsProvider: DisabledFlowsProvider,
    private val accountRepository: AccountRepository,
    private val squareButtonConfigProvider: SquareButtonConfigProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<BalanceQuickActionsView>(presenterFacade),
    BalanceQuickActionsContract {

    // A non-zero balance on the selected account gets the primary button style.
    private suspend fun getButtonsType(): SquareLabelButtonView.ButtonType {
        val account = accountRepository.getSelectedAccount()

        // `compareTo` is used because `BigDecimal.equals` also compares scale: a balance of 0.00
        // gives 0 here and so gets `PRIMARY_SUPPORTIVE`, while `equals(ZERO)` would be false.
        return if (account.balance.compareTo(BigDecimal.ZERO) != 0) {
            SquareLabelButtonView.ButtonType.PRIMARY
        } else {
            SquareLabelButtonView.ButtonType.PRIMARY_SUPPORTIVE
        }
    }

    /**
     * SEND does not navigate directly. It looks up the selected account's currency in a coroutine
     * and hands it to the view's `showCurrency`.
     */
    private fun handleP2pNavigation() {
        launchCoroutine {
            val currency: Currency = accountRepository.getSelectedAccount().currency
            applyOnView {
                showCurrency(currency)
            }
        }
    }

    private suspend fun initBalance() {
        // Any exception while reading accounts is swallowed, and the view's account list stays
        // unchanged.
        runCatching {
            val accounts = accountRepository.getAccounts()
            val selectedAccount = accountRepository.getSelectedAccount()

            // `indexOf` matches the selected account by equality and gives -1 if it is not in the
            // list, so the view may receive -1.
            BalanceHolder(
                accounts = accounts,
                selectedIndex = accounts.indexOf(selectedAccount)
            )
        }.onSuccess { holder ->
            val accountsUiModels = balanceUiModelMapper.toAccountItems(holder.accounts)
            applyOnView {
                showAccounts(accountsUiModels, holder.selectedIndex)
            }
        }
    }

    private suspend fun initButtons() {
        // The button set is shown before the selected account is read. If that read throws, the
        // buttons stay visible but get no style and no flow-based hiding.
        runCatching {
            updateBalanceView()
            getButtonsType()
        }.onSuccess { buttonsType ->
            applyButtonType(buttonsType)
            updateTabsVisibility()
        }
    }

    private fun updateBalanceView() {
        // The button order depends on exchange: with it enabled the buttons are send, add and
        // exchange; without it they are send, transfer and add.
        if (exchangeSharedApi.isEnabled()) {
            applyOnView {
                showButtons(
                    squareButtonConfigProvider.getSendButtonType(),
                    squareButtonConfigProvider.getAddButtonType(),
                    squareButtonConfigProvider.getExchangeButtonType()
                )
            }
        } else {
            applyOnView {
                showButtons(
                    squareButtonConfigProvider.getSendButtonType(),
                    squareButtonConfigProvider.getTransferButtonType(),
                    squareButtonConfigProvider.getAddButtonType()
                )
            }
        }
    }

    private fun updateTabsVisibility() {
        with(disabledFlowsProvider) {
            isDisabled(FlowType.EXCHANGE).observe {
                applyOnView { hideQuickAction(BalanceQuickAction.EXCHANGE) }
            }
            isDisabled(FlowType.DEPOSIT).observe {
                applyOnView { hideQuickAction(BalanceQuickAction.ADD) }
            }
            // TRANSFER and SEND are hidden only when P2P, withdraw and money-transfer flows are
            // all disabled. If any one of them is enabled, both stay visible.
            if (isDisabled(FlowType.P2P) && isDisabled(FlowType.WITHDRAW) && isDisabled(FlowType.MONEY_TRANSFER)) {
                applyOnView {
                    hideQuickAction(BalanceQuickAction.TRANSFER)
                    hideQuickAction(BalanceQuickAction.SEND)
                }
            }
        }
    }

    private fun applyButtonType(buttonsType: SquareLabelButtonView.ButtonType) {
        applyOnView {
            showButtonType(buttonsType)
            updateButtonType(buttonsType)
        }
    }

    /**
     * An unknown id leaves the selection as it was, but the buttons are still set up again.
     */
    override fun onAccountChanged(account: AccountItem) {
        accountRepository.findAccountById(account.id)?.let {
            accountRepository.selectAccount(it)
        }

        launch {
            initButtons()
        }
    }

    override fun init() {
        // Both steps run in order in one coroutine, so the account list is loaded only after the
        // buttons are set up.
        launch {
            initButtons()
            initBalance()
        }
    }

    override fun onQuickActionClick(tag: BalanceQuickAction) {
        when (tag) {
            BalanceQuickAction.SEND -> handleP2pNavigation()
            BalanceQuickAction.ADD -> applyOnView { navigateToAdd() }
            BalanceQuickAction.EXCHANGE -> applyOnView { navigateToExchange() }
            BalanceQuickAction.TRANSFER -> applyOnView { navigateToTransfer() }
        }
    }

    /**
     * Pairs the loaded accounts with the index of the selected one so the view gets both together.
     */
    private data class BalanceHolder(
        val accounts: List<WalletAccount>,
        val selectedIndex: Int
    )
}
