package elroza

import app.auth3.PresenterFacade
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

class ElroZaPresenter(
    private val balanceUiModelMapper: CurrencyAccountMapper,
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val squareButtonConfigProvider: SquareButtonConfigProvider,
    private val buttonsAnimationTracker: AutoPlayFlag,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoBalanceView>(presenterFacade),
    CryptoBalancePresenter {

    private suspend fun handleButtonsAnimation() {
        runCatching {
            // An inline return leaves the whole method, and any exception is swallowed without
            // clearing the flag, so the animation may play on a later init.
            if (!buttonsAnimationTracker.shouldPlay) return
            val squareButtonConfig: SquareButtonsConfig = squareButtonConfigProvider.getButtonsConfig()
            if (squareButtonConfig.firstButtonConfig.isVisible()) {
                // Delays add up one after another: with all three buttons visible they animate
                // about 900, 1700 and 2400 ms after the start.
                delay(900)
                applyOnView { animateFirstButton() }
            }
            if (squareButtonConfig.secondButtonConfig.isVisible()) {
                delay(800)
                applyOnView { animateSecondButton() }
            }
            if (squareButtonConfig.thirdButtonConfig.isVisible()) {
                delay(700)
                applyOnView { animateThirdButton() }
            }

            // The animation is played only once
            buttonsAnimationTracker.shouldPlay = false
        }
    }

    private fun handleP2pNavigation() {
        launchWithProgress {
            val currency = currentWalletAccountRepository.getWalletAccount().currency
            applyOnView {
                showCurrency(currency)
            }
        }
    }

    override fun onWalletAccountChanged(
        account: BalanceViewUiModel,
    ) {
        launch {
            // A failed lookup is swallowed and a null result keeps the current account, so the
            // buttons are reloaded either way.
            runCatching {
                val walletAccount = walletAccountRepository.fetchWalletAccountByCurrency(account.id)
                walletAccount?.let { currentWalletAccountRepository.setWalletAccount(it) }
            }
            initButtons()
        }
    }

    override fun onTagSelected(tag: ButtonAction) {
        when (tag) {
            ButtonAction.SEND -> handleP2pNavigation()
            ButtonAction.ADD -> applyOnView {
                navigateToAdd()
            }

            ButtonAction.EXCHANGE -> applyOnView {
                navigateToExchange()
            }

            ButtonAction.TRANSFER -> applyOnView {
                navigateToTransfer()
            }
        }
    }

    override fun init() {
        launch {
            // Buttons are configured before the animation step, which reads the same config to
            // pick what to animate.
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
            // Crypto accounts are dropped, so if the current account is crypto or absent, indexOf
            // gives -1 as the selected index.
            walletAccountRepository.fetchWalletAccounts(true).filterNot {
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
     * Carries both values out of runCatching so onSuccess can destructure them.
     */
    private data class BalanceHolder(
        val accounts: List<WalletAccount>,
        val selectedIndex: Int,
    )
}
