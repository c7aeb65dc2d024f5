/*
 * Drives a crypto currency picker that serves viewing details, buying and selling. Entry starts at
 * initSearchPurpose, which loads the active wallet account and the crypto currency list in
 * parallel and pushes both to the view. It then calls onSortSelected with a default sort for the
 * purpose; that fetches markets, maps them to options and passes them to handleSortingSelection
 * for display. A maintenance disclaimer item is put in front of the list when any option is in
 * maintenance and the mapped disclaimer is a current period. Buy and sell selections first run a
 * regulatory check that can send the user to verification or tax ID steps instead of trading.
 */
package com.fenretia.wallet.crypto.ui.search

import android.content.res.Resources
import app.auth3.ModelProvider
import app.crypto.interactor.GetCryptoCurrencyMaintenanceDisclaimersInteractor
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.crypto.option.CryptoOptionAction
import com.fenretia.wallet.crypto.ui.search.SortOptionsProvider as CryptoSortingUiModelsGenerator
import app.crypto.option.WithdrawOptionItem
import app.crypto.repository.CryptoMarketRepository
import app.exchangerate.ExchangeRatePeriod
import app.fxrate.StringIds
import app.model4.SortOption
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.mapper.CryptoCurrencyMaintenanceDisclaimerMapper
import com.fenretia.wallet.crypto.ui.search.mapper.CryptoMarketMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycRequirement
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import session.CurrencyRepository
import session.WalletAccountSource
import wallet.model.WalletAccount

/**
 * Every view update goes through applyOnView, and async work runs through the base presenter's
 * launch helpers, so results only reach the view from those coroutines.
 */
internal class CryptoSearchPresenter(
    presenterFacade: ModelProvider,
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepo: CurrencyRepository,
    private val cryptoMarketRepository: CryptoMarketRepository,
    private val res: Resources,
    private val cryptoSortingUiModelsGenerator: CryptoSortingUiModelsGenerator,
    private val cryptoMarketsMapper: CryptoMarketMapper,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    private val getCryptoCurrencyMaintenanceDisclaimersInteractor: GetCryptoCurrencyMaintenanceDisclaimersInteractor,
    private val currencyMaintenanceDisclaimerMapper: CryptoCurrencyMaintenanceDisclaimerMapper
) : BasePresenter<CryptoSearchView>(presenterFacade), CryptoSearchPresenter2 {

    override fun searchCryptoOptions(
        searchText: String,
        allCryptoOptions: List<WithdrawOptionItem.CryptoOption>
    ) {
        // Filtering ignores case and matches on either name, so "btc" matches an option whose
        // short name is "BTC"; an empty search text matches every option, because contains("") is
        // true for any string.
        val filteredOptions = allCryptoOptions.filter { option ->
            option.name.contains(searchText, true) || option.shortName.contains(
                searchText,
                true
            )
        }
        launch {
            // The disclaimer header is only added to the unfiltered list; a typed search shows the
            // matches alone.
            val finalOptions = if (searchText.isNotEmpty()) {
                filteredOptions
            } else {
                // A failed disclaimer lookup becomes null here, so the options are still shown
                // without the header.
                val disclaimer = runCatching { fetchMaintenanceDisclaimer(filteredOptions) }.getOrNull()
                disclaimer?.let { listOf(WithdrawOptionItem.MaintenanceDisclaimer(it)) + filteredOptions }
                    ?: filteredOptions
            }

            applyOnView {
                showCryptoOptions(finalOptions)
                // Passes true exactly when nothing will be listed; no disclaimer is added to an
                // empty list, because the maintenance check finds no options.
                setProgressVisible(finalOptions.isEmpty())
            }
        }
    }

    /**
     * The presenter reloads nothing itself; refreshing is left to the view.
     */
    override fun onEmptyStateAction() {
        applyOnView {
            refreshOptions()
        }
    }

    /**
     * The view's purpose is switched to BUY before the buy data is loaded, so both sides agree on
     * the purpose when results arrive.
     */
    override fun onDialogConfirmed() {
        applyOnView { setSearchPurpose(CryptoOptionAction.BUY) }
        initSearchPurpose(CryptoOptionAction.BUY)
    }

    /**
     * A failed or cancelled result does nothing; only a success runs the regulatory check again.
     */
    override fun onActivityResultReceived(isSuccessful: Boolean) {
        if (isSuccessful) {
            handleVerificationActions()
        }
    }

    override fun initSearchPurpose(searchPurpose: CryptoOptionAction) {
        applyOnView {
            showProgress()
        }
        launchWithDefaultErrorHandling {
            // Both loads run at the same time inside this scope; if either throws, the scope
            // cancels the other and the error reaches the default handling, and
            // handleWalletAccount is not called.
            coroutineScope {
                val walletAccount = async { walletAccountRepository.fetchActiveWalletAccount() }
                val cryptoCurrencyIds = async {
                    currencyRepo.loadCurrencies(isCryptoOnly = true)
                }
                handleWalletAccount(
                    walletAccount = walletAccount.await(),
                    cryptoCurrencies = cryptoCurrencyIds.await(),
                    searchPurpose = searchPurpose
                )
            }
        }
    }

    override fun onKycActivityResult(kycActivityResult: KycActivityResult) {
        when (kycActivityResult) {
            // Only an in-progress verification restores the screen content; the other results
            // leave the view as it is.
            KycActivityResult.InProgress -> applyOnView { showContent() }
            KycActivityResult.Completed,
            KycActivityResult.Canceled,
            KycActivityResult.Failed,
            KycActivityResult.NetverifyError -> Unit
        }
    }

    override fun onSortOptionsRequested(selectedSortType: SortOption, baseCurrencyId: String) {
        // Built synchronously from the current sort and base currency, with no network call.
        val cryptoSortingOptions = cryptoSortingUiModelsGenerator.buildCurrencySortOptions(
            selectedSortType = selectedSortType,
            baseCurrencyId = baseCurrencyId
        )
        applyOnView { showSortOptions(cryptoSortingOptions) }
    }

    override fun onCryptoOptionSelected(
        item: WithdrawOptionItem.CryptoOption,
        searchPurpose: CryptoOptionAction
    ) {
        // DETAILS shows the pair right away, while BUY and SELL run their navigation only if the
        // regulatory check lets it through.
        when (searchPurpose) {
            CryptoOptionAction.DETAILS -> {
                applyOnView {
                    showTradePair(
                        baseCurrencyId = item.id,
                        quoteCurrencyId = item.quoteCurrencyId
                    )
                }
            }

            CryptoOptionAction.BUY -> {
                performIfNoRequirements {
                    applyOnView {
                        navigateToTradePair(
                            baseCurrencyId = item.id,
                            quoteCurrencyId = item.quoteCurrencyId
                        )
                    }
                }
            }

            CryptoOptionAction.SELL -> {
                performIfNoRequirements {
                    applyOnView {
                        openCryptoTrade(
                            baseCurrencyId = item.id,
                            quoteCurrencyId = item.quoteCurrencyId
                        )
                    }
                }
            }
        }
    }

    override fun onSortSelected(
        sortType: SortOption,
        sortName: String,
        baseWalletCurrency: Currency,
        allCryptoCurrencies: List<Currency>,
        searchPurpose: CryptoOptionAction
    ) {
        // The old list is cleared and progress shown before the market request, so stale options
        // are not visible while it loads.
        applyOnView {
            showEmptyState()
            showCryptoOptions(emptyList())
            showProgress()
        }

        launchWithDefaultErrorHandling {
            val markets = cryptoMarketRepository.getCryptoMarkets(
                baseWalletCurrency = baseWalletCurrency.id,
                sortType = sortType,
                withAvailableBalance = true.takeIf { searchPurpose == CryptoOptionAction.SELL }
            )
            val cryptoOptions = cryptoMarketsMapper.mapToCryptoOptions(
                cryptoMarkets = markets,
                allCryptoCurrencies = allCryptoCurrencies
            )
            handleSortingSelection(sortType, sortName, cryptoOptions, searchPurpose)
        }
    }

    private fun performIfNoRequirements(action: () -> Unit) {
        launchWithDefaultErrorHandling {
            // The navigation action runs only in the else branch; every named result below blocks
            // the trade and may redirect the user instead.
            when (val resultAction = getRegulatoryActionInteractor.invoke()) {
                KycAction.HasRequiredAction -> Unit

                KycAction.ShowKycPending -> applyOnView { showContent() }
                is KycAction.StartKyc -> applyOnView {
                    startTaldaVik(resultAction.kycConfiguration, KycRequirement.UNKNOWN)
                }

                KycAction.StartConsent -> showVerificationRequired()
                is KycAction.StartTaxId -> applyOnView {
                    val taxIdAction = resultAction.taxIdAction
                    // When the result carries no tax ID action, nothing is shown and the trade
                    // does not run.
                    if (taxIdAction != null) {
                        openTaxIdSubmission(taxIdAction)
                    }
                }

                // Any other result, including none, lets the action run
                else -> action()
            }
        }
    }

    /**
     * The consent case only hides the loading state; it opens no screen.
     */
    private fun showVerificationRequired() {
        applyOnView { hideLoading() }
    }

    /**
     * Same regulatory branching as performIfNoRequirements but with no trade action to run, used
     * after a successful activity result; a null result does nothing.
     */
    private fun handleVerificationActions() {
        launchWithDefaultErrorHandling {
            when (val resultAction = getRegulatoryActionInteractor.invoke()) {
                KycAction.HasRequiredAction -> Unit

                KycAction.ShowKycPending -> applyOnView { showContent() }

                is KycAction.StartKyc -> applyOnView {
                    startTaldaVik(
                        resultAction.kycConfiguration,
                        KycRequirement.UNKNOWN
                    )
                }

                is KycAction.StartTaxId -> applyOnView {
                    resultAction.taxIdAction?.let { openTaxIdSubmission(it) }
                }

                KycAction.StartConsent -> showVerificationRequired()
                null -> Unit
            }
        }
    }

    private suspend fun fetchMaintenanceDisclaimer(cryptoOptions: List<WithdrawOptionItem.CryptoOption>): String? {
        // isInMaintenance is compared with true, so a null flag counts as not in maintenance and
        // skips the interactor call.
        val hasMaintenance = cryptoOptions.any { it.isInMaintenance == true }
        return if (!hasMaintenance) {
            null
        } else {
            // An interactor or mapper failure gives null; only a Current period yields text, so
            // any other mapped result also leaves the list without a disclaimer.
            runCatching {
                getCryptoCurrencyMaintenanceDisclaimersInteractor()
                    .let { currencyMaintenanceDisclaimerMapper.mapDisclaimers(
                        it.disclaimers,
                        it.displayCodesForCurrentMaintenance,
                        it.displayCodesForFutureMaintenance
                    ) }
            }.getOrNull()
                ?.takeIf { it is ExchangeRatePeriod.Current }
                ?.let { getMaintenanceDisclaimerText(it as ExchangeRatePeriod.Current) }
        }
    }

    /**
     * Formats the localized disclaimer with the affected currencies and the period's end date as
     * arguments.
     */
    private fun getMaintenanceDisclaimerText(exchangeRatePeriod: ExchangeRatePeriod.Current): String {
        return res.getString(
            StringIds.stringResLowerK5,
            exchangeRatePeriod.currencies,
            exchangeRatePeriod.endDate
        )
    }

    private suspend fun handleSortingSelection(
        sortType: SortOption,
        sortName: String,
        cryptoOptions: List<WithdrawOptionItem.CryptoOption>,
        searchPurpose: CryptoOptionAction
    ) {
        // An empty SELL result shows the no-results state and stops before the disclaimer lookup;
        // for DETAILS and BUY an empty list falls through and is displayed empty.
        if (searchPurpose == CryptoOptionAction.SELL) {
            if (cryptoOptions.isEmpty()) {
                applyOnView {
                    showNoResults()
                    hideProgress()
                }
                return
            }
        }
        // A suspending call, so the view update below waits for the disclaimer lookup to finish.
        val disclaimerText = fetchMaintenanceDisclaimer(cryptoOptions)
        val allOptions =
            disclaimerText?.let { listOf(WithdrawOptionItem.MaintenanceDisclaimer(it)) + cryptoOptions }
                ?: cryptoOptions
        applyOnView {
            showError()
            showSortType(sortType, sortName)
            // The plain options go to the view separately from the displayed list, which may start
            // with a disclaimer item.
            showAllCryptoOptions(cryptoOptions)
            showCryptoOptions(allOptions)
            setProgressVisible(cryptoOptions.isEmpty())
            hideProgress()
        }
    }

    /**
     * Picks the default sort for the purpose: DETAILS and BUY sort by CHANGE_FIAT with a label
     * formatted using the wallet currency's ticker or id, while SELL sorts by NAME.
     */
    private fun handleWalletAccount(
        walletAccount: WalletAccount,
        cryptoCurrencies: List<Currency>,
        searchPurpose: CryptoOptionAction
    ) {
        val currency = walletAccount.currency
        applyOnView {
            showWalletCurrency(currency)
            showCryptoCurrencies(cryptoCurrencies)
            showBaseCurrency(currency.id)
        }
        return when (searchPurpose) {
            CryptoOptionAction.DETAILS,
            CryptoOptionAction.BUY -> {
                // onSortSelected starts its own coroutine, so this returns before the markets are
                // loaded.
                onSortSelected(
                    sortType = SortOption.CHANGE_FIAT,
                    sortName = res.getString(
                        StringIds.stringResK4,
                        currency.tickerOrCurrencyId
                    ),
                    baseWalletCurrency = currency,
                    allCryptoCurrencies = cryptoCurrencies,
                    searchPurpose = searchPurpose
                )
            }

            CryptoOptionAction.SELL -> {
                onSortSelected(
                    sortType = SortOption.NAME,
                    sortName = res.getString(StringIds.stringResL4),
                    baseWalletCurrency = currency,
                    allCryptoCurrencies = cryptoCurrencies,
                    searchPurpose = searchPurpose
                )
            }
        }
    }
}
