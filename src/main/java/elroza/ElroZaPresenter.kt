/*
 * Presenter for a balance screen that lists non-crypto wallet accounts and shows square action
 * buttons. init runs one coroutine: it pushes the button config to the view, then the balances
 * with the current account's index, then a staggered button animation that plays once. Selecting
 * an account stores it as current and reloads the button config. Tag selection routes to view
 * navigation, and SEND first looks up the current account's currency. Any failure inside a
 * runCatching block pushes nothing to the view.
 */
package elroza

import app.auth3.ModelProvider as PresenterFacade
import app.balance.actions.AutoPlayFlag
import app.balance.actions.SquareButtonConfigProvider
import app.currency6.CurrencyAccountMapper
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import kotlinx.coroutines.delay
import session.WalletAccountRepository
import session.WalletAccountSource
import squarebutton.ButtonAction
import squarebutton.SquareButtonsConfig
import wallet.model.WalletAccount

class ElroZaPresenter internal constructor(
    private val balanceUiModelMapper: CurrencyAccountMapper,
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val squareButtonConfigProvider: SquareButtonConfigProvider,
    private val buttonsAnimationTracker: AutoPlayFlag,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoBalanceView>(presenterFacade),
    CryptoBalancePresenter {

    /**
     * The delays run one after another and only for enabled buttons, so with all three enabled the
     * animations start at 900, 1700 and 2400 ms. The flag is cleared only after every step
     * finishes without throwing, so a thrown error lets the animation play again on the next init.
     */
    private suspend fun handleButtonsAnimation() {
        runCatching {
            if (!buttonsAnimationTracker.shouldPlay) return
            val squareButtonConfig: SquareButtonsConfig = squareButtonConfigProvider.getButtonsConfig()
            if (squareButtonConfig.firstButtonConfig.isEnabled) {
                delay(900)
                applyOnView { playFirstButtonAnimation() }
            }
            if (squareButtonConfig.secondButtonConfig.isEnabled) {
                delay(800)
                applyOnView { playSecondButtonAnimation() }
            }
            if (squareButtonConfig.thirdButtonConfig.isEnabled) {
                delay(700)
                applyOnView { playThirdButtonAnimation() }
            }

            // The animation is played only once
            buttonsAnimationTracker.shouldPlay = false
        }
    }

    /**
     * Nothing reaches the view when there is no current account or it has no currency.
     */
    private fun handleP2pNavigation() {
        launchWithDefaultErrorHandling {
            currentWalletAccountRepository.getWalletAccount()?.currency?.let { currency ->
                applyOnView {
                    showCurrency(currency)
                }
            }
        }
    }

    override fun onAccountSelected(
        account: BalanceViewUiModel,
    ) {
        launch {
            runCatching {
                // The account id is passed as the currency key; when no account matches, the
                // current account stays unchanged.
                val walletAccount = walletAccountRepository.fetchWalletAccountByCurrency(account.id)
                walletAccount?.let { currentWalletAccountRepository.saveWalletAccount(it) }
            }
            // Runs whether or not the fetch or save succeeded, so the button config is always
            // refreshed after a selection.
            initButtons()
        }
    }

    override fun onTagSelected(tag: ButtonAction) {
        when (tag) {
            ButtonAction.SEND -> handleP2pNavigation()
            ButtonAction.ADD -> applyOnView {
                openDeposit()
            }

            ButtonAction.EXCHANGE -> applyOnView {
                openExchange()
            }

            ButtonAction.TRANSFER -> applyOnView {
                openTransfer()
            }
        }
    }

    override fun init() {
        launch {
            // Buttons are configured before balances, and the animation runs last so the buttons
            // it plays on are already set up.
            initButtons()
            initBalance()
            handleButtonsAnimation()
        }
    }

    private suspend fun initButtons() {
        runCatching {
            val config = squareButtonConfigProvider.getButtonsConfig()
            config
        }.onSuccess { config: SquareButtonsConfig ->
            applyOnView {
                setSquareButtonsConfig(config)
            }
        }
    }

    private suspend fun initBalance() {
        runCatching {
            // Crypto accounts are dropped before the current account is looked up. selectedIndex
            // uses equality, so it is -1 when the current account is null or not in the filtered
            // list.
            walletAccountRepository.getAll(true).filterNot {
                it.currency.isCrypto
            }.let { accounts: List<WalletAccount> ->
                BalanceHolder(
                    accounts = accounts,
                    selectedIndex = accounts.indexOf(currentWalletAccountRepository.getWalletAccount()),
                )
            }
        }.onSuccess { (accounts: List<WalletAccount>, selectedIndex: Int) ->
            balanceUiModelMapper.mapAccounts(accounts).let { uiModels: List<BalanceViewUiModel> ->
                applyOnView {
                    showBalances(uiModels, selectedIndex)
                }
            }
        }
    }

    /**
     * Carries the account list and the selected index together out of runCatching so that
     * onSuccess can destructure both.
     */
    private data class BalanceHolder(
        val accounts: List<WalletAccount>,
        val selectedIndex: Int,
    )
}
