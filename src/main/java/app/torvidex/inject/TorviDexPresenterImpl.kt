/*
 * Drives the TorviDex deposit screen by loading data inside launch blocks and passing results to
 * TorviDexView through applyOnView. init sets the title, then starts the flow or shows a setup
 * prompt depending on the onboarding flag in shared preferences. The flow reads instruments from
 * the repository. An empty list leads to fetching and mapping the active wallet account for
 * showBalance; otherwise the flow screen is shown. Repository and account failures go to
 * handleError.
 */
package app.torvidex.inject

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.auth3.ModelProvider
import app.res3.AppResources
import com.fenretia.wallet.deposit.domain.repository.TorviDexSharedPreferences
import deposit.ui.mapping.WalletAccountMapper2
import deposit.verification.BaseDepositPresenter
import deposit5.TorviDexRepository
import deposit6.OptionType
import kyc.KycRules
import session.SessionStorage
import session.WalletAccountSource

class TorviDexPresenterImpl(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider,
    private val torviDexSharedPreferences: TorviDexSharedPreferences,
    private val torviDexRepository: TorviDexRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val walletAccountMapper: WalletAccountMapper2
) : BaseDepositPresenter<TorviDexView>(
    sessionStorage, kycStatusHelper, presenterFacade
), TorviDexPresenter {

    /**
     * Shared by init and startTorviDex; getAll receives true here, unlike the call without
     * arguments in onSetupScreenBackPressed.
     */
    private fun startTorviDexFlow() {
        launch {
            runCatching { torviDexRepository.getAll(true) }
                .onSuccess { torviDexInstruments ->
                    if (torviDexInstruments.isEmpty()) {
                        // The inner runCatching is needed because an exception thrown inside
                        // onSuccess is not caught by the outer runCatching, so it would escape the
                        // launch block instead of reaching handleError.
                        runCatching { navigateToSetupWithPrimaryWalletAccount() }
                            .onFailure { handleError(it) }
                    } else {
                        applyOnView {
                            showTorviDexFlow()
                        }
                    }
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * Suspends while the active account is fetched and lets failures propagate; both callers wrap
     * it in runCatching and pass errors to handleError.
     */
    private suspend fun navigateToSetupWithPrimaryWalletAccount() {
        val walletAccount = walletAccountRepository.fetchActiveWalletAccount()
        val accountBalance = walletAccountMapper.mapWalletAccount(walletAccount)
        applyOnView {
            showBalance(accountBalance)
        }
    }

    override fun startTorviDex() {
        startTorviDexFlow()
    }

    override fun onCancel() {
        applyOnView {
            showBalanceError()
        }
    }

    override fun selectDepositOption(
        depositOptionType: OptionType
    ) {
        applyOnView {
            setDepositOptionType(depositOptionType)
        }
    }

    override fun init() {
        applyOnView {
            setTitle(AppResources.styleResv4)
        }
        // If onboarding was already shown, the flow starts at once; otherwise only the setup
        // prompt is shown.
        if (torviDexSharedPreferences.isTorviDexOnboardingShown()) {
            startTorviDexFlow()
        } else {
            applyOnView {
                showSetupPrompt()
            }
        }
    }

    /**
     * Leaves setup only when the repository still holds no instruments; a non-empty list leaves
     * the screen as it is.
     */
    override fun onSetupScreenBackPressed() {
        launch {
            runCatching { torviDexRepository.getAll() }
                .onSuccess { torviDexInstruments ->
                    if (torviDexInstruments.isEmpty()) {
                        applyOnView {
                            navigateBackFromSetup()
                        }
                    }
                }
        }
    }

    override fun onBalanceConfigChanged(balanceConfig: TorviDexBalance) {
        applyOnView {
            showBalance(balanceConfig)
        }
    }

    override fun selectInstrument(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        applyOnView {
            showInstrumentDeposit(instrumentId, depositOptionType, isGamblingPurpose)
        }
    }

    override fun navigateToSetup() {
        launch {
            runCatching {
                navigateToSetupWithPrimaryWalletAccount()
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }
}
