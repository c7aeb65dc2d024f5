/*
 * Presents the list of withdrawal options and routes each user choice to the right follow-up
 * screen. Loading fetches the wallet account, then KYC status and supported countries in parallel,
 * then the withdrawal options, then the currencies those options process in. The raw options and
 * the mapped instrument groups are then pushed to the router. Selections come back as
 * WithdrawListItem values together with the option list last shown, and findOption maps each item
 * back to its WithdrawOption. A cascade of checks on instrument status, KYC status, bank-account
 * verification status and processing time groups picks the screen. Failures reach handleError,
 * which closes the screen on NotEnoughBalance and passes everything else to BasePresenter.
 */
package com.fenretia.wallet.withdraw.ui.options

import app.auth3.ModelProvider as PresenterFacade
import activityresult.CountryCodes
import androidx.annotation.VisibleForTesting
import app.model5.PrepaidCardConfiguration
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import app.plaid.TorteBexStatus
import app.withdraw.WithdrawOption
import app.withdraw.model.OptionAction
import app.withdraw.model.WithdrawListItem
import card.details.CardDetailsParams
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc.KycRepository2
import kyc2.KycConfiguration
import kyc2.KycRequirement
import withdrawresult.WithdrawResult as OptionResult
import payment.method.PaymentMethod
import rentanex.datasource.RentaNexSource
import session.CountryRepository
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountRepository
import wallet.model.WalletAccount
import withdraw.ui.WithdrawUiMapper

/**
 * presenterFacade is only handed to BasePresenter; every other dependency is a data source, the
 * session store, the list mapper or the prepaid-card source whose label is used for analytics.
 */
internal class WithdrawOptionsPresenter(
    presenterFacade: PresenterFacade,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val withdrawRepo: WithdrawalRepository,
    private val currencyRepository: CurrencyRepository,
    private val kycSharedApi: KycRepository2,
    private val sessionStorage: SessionStorage,
    private val withdrawOptionItemMapper: WithdrawUiMapper,
    private val prepaidCardSharedApi: RentaNexSource,
    private val countryRepository: CountryRepository
) : WithdrawOptionsScreen, BasePresenter<WithdrawOptionsRouter>(presenterFacade) {

    override fun init() {
        // Progress is shown before the account lookup starts; loadWithdrawOptionsForWalletAccount
        // shows it again and hides it once options arrive.
        applyOnView { showProgress() }
        launchCoroutine {
            // A missing wallet account makes requireNotNull throw IllegalArgumentException inside
            // the coroutine, so no options are loaded.
            val walletAccount = requireNotNull(currentWalletAccountRepository.getWalletAccount())
            loadWithdrawOptionsForWalletAccount(walletAccount)
        }
    }

    /**
     * Only a Success result continues the flow; Canceled and Failed leave the screen as it is.
     */
    override fun showOptionResult(
        withdrawOption: WithdrawOption?,
        result: OptionResult
    ) = when (result) {
        is OptionResult.Success -> applyOnView {
            onOptionResult(
                withdrawOption,
                result,
                this
            )
        }
        OptionResult.Canceled,
        OptionResult.Failed -> Unit
    }

    /**
     * Standard items go straight to the processing-time step without the instrument and KYC checks
     * that showCardSelection applies. findOption throws NoSuchElementException when the list has
     * no match for the item.
     */
    override fun showPaymentMethodSelection(selectedItem: WithdrawListItem, withdrawOptions: List<WithdrawOption>) {
        when (selectedItem) {
            is WithdrawListItem.OptionItem.Standard -> showCardDetailsOption(
                findOption(withdrawOptions, selectedItem)
            )

            is WithdrawListItem.OptionItem.PrepaidCard -> {
                applyOnView {
                    openPrepaidConfiguration(
                        selectedItem,
                        withdrawOptions,
                        this
                    )
                }
                // The analytics event for a prepaid card is built and tracked after the
                // configuration screen has been requested, using the prepaid source's label as its
                // action.
                val event = AnalyticsTrackerEvent
                    .AnalyticsTrackerEventBuilder()
                    .action(prepaidCardSharedApi.label)
                    .build()
                analyticsTracker().trackEvent(event)
            }

            is WithdrawListItem.OptionItem.AddCard -> applyOnView(onCardSelectionAddCard(withdrawOptions))
            is WithdrawListItem.OptionItem.AddPixKey -> applyOnView { showError() }
            is WithdrawListItem.OptionItem.AddInteracTransferEmail -> applyOnView { openAddInterac() }
            is WithdrawListItem.SectionHeader -> Unit
            is WithdrawListItem.AdditionalOptionsFooter -> applyOnView { openPrepaidCardLink(this) }
            is WithdrawListItem.OptionItem.AddBankAccount -> addBankAccount()
            is WithdrawListItem.OptionItem.AddMobileWallet -> applyOnView { showAddCard() }
        }
    }

    /**
     * Removes an instrument, then reloads the whole option list so the deleted entry disappears
     * before the identifier screen is opened.
     */
    override fun showInstrumentOptions(
        instrumentId: Long,
        instrumentIdentifier: String,
        withdrawOptions: List<WithdrawOption>
    ) {
        launchWithErrorHandling {
            runCatching {
                // first throws NoSuchElementException when no option has this id; runCatching
                // turns that into a failure that reaches handleError, so deleteInstrument is not
                // called.
                val findOption = withdrawOptions.first { it.id == instrumentId }
                withdrawRepo.deleteInstrument(instrumentId, findOption.type)
            }.onSuccess {
                // The reload runs in its own launchWithErrorHandling block and repeats the KYC,
                // country and option fetches.
                val walletAccount = requireNotNull(currentWalletAccountRepository.getWalletAccount())
                loadWithdrawOptionsForWalletAccount(walletAccount)
                applyOnView {
                    openCardIdentifier(instrumentIdentifier)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * Opens the same fixed account web page as the additional-options footer.
     */
    override fun hideLoading() = applyOnView { openPrepaidCardLink(this) }

    /**
     * Builds the same ACH Plaid configuration as openPlaidAch: hidden onboarding, default failure
     * handling, null and false for the last two arguments.
     */
    override fun showLoading() = applyOnView {
        openPlaid(
            PlaidConfig(
                PlaidOption.ACH,
                PlaidOnboardingConfig.HiddenOnboardingConfig,
                PlaidFailureConfig.DefaultFailureConfig,
                null,
                false
            )
        )
    }

    /**
     * Only a Loading status acts; any other status, or null, is ignored.
     */
    override fun showPlaidResult(plaidResult: TorteBexStatus?) {
        if (plaidResult is TorteBexStatus.Loading) {
            applyOnView { showEmptyState() }
        }
    }

    /**
     * Every option item, whatever its kind, goes through handleInstrumentStatus; headers and
     * footers do nothing.
     */
    override fun showCardSelection(selectedItem: WithdrawListItem, withdrawOptions: List<WithdrawOption>) {
        when (selectedItem) {
            is WithdrawListItem.OptionItem -> handleInstrumentStatus(
                findOption(
                    withdrawOptions,
                    selectedItem
                )
            )

            is WithdrawListItem.SectionHeader -> Unit
            is WithdrawListItem.AdditionalOptionsFooter -> Unit
        }
    }

    /**
     * The item's own uiModel action decides the outcome: Edit opens card details, Delete asks for
     * confirmation, None does nothing.
     */
    override fun showEditRequest(withdrawOption: WithdrawListItem.OptionItem) {
        when (val action = withdrawOption.uiModel.action) {
            OptionAction.Edit -> openCardDetailsFor(withdrawOption)
            is OptionAction.Delete -> showInstrumentMessageFor(
                action,
                withdrawOption
            )
            OptionAction.None -> Unit
        }
    }

    /**
     * NotEnoughBalance hides progress and closes the screen without BasePresenter's error
     * handling; any other throwable goes to super.onError.
     */
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is WithdrawDataException.NotEnoughBalance -> applyOnView {
                hideProgress()
                close()
            }
            else -> super.onError(throwable)
        }
    }

    private fun openCardDetailsFor(
        item: WithdrawListItem.OptionItem
    ) = applyOnView {
        // CardDetailsParams takes id, title, nickname and label from the list item, in that order.
        openCardDetails(CardDetailsParams(item.uiModel.id, item.uiModel.title, item.uiModel.nickname, item.uiModel.label))
    }

    private fun showInstrumentMessageFor(
        action: OptionAction.Delete,
        item: WithdrawListItem.OptionItem
    ) = applyOnView {
        // The confirmation carries the Delete action's texts plus the item's id and title.
        showInstrumentMessage(
            action.confirmationTitle,
            action.confirmationMessage,
            item.uiModel.id,
            item.uiModel.title
        )
    }

    private fun onOptionResult(
        withdrawOption: WithdrawOption?,
        result: OptionResult.Success,
        view: WithdrawOptionsRouter
    ) = view.onOptionResult(withdrawOption, result)


    private fun WithdrawOptionsRouter.onOptionResult(
        withdrawOption: WithdrawOption?,
        result: OptionResult.Success
    ) {
        // A null option opens nothing. Otherwise a copy carrying the processing time group from
        // the result is opened, leaving the passed option unchanged.
        withdrawOption?.let { openWithdrawOption(it.copy(selectedProcessingTimeGroup = result.processingTimeGroup)) }
    }
    /**
     * Returns a router lambda rather than acting directly, so applyOnView can run it; the card
     * types are computed only when the lambda runs.
     */
    private fun onCardSelectionAddCard(
        withdrawOptions: List<WithdrawOption>
    ): WithdrawOptionsRouter.() -> Unit = {
        val cardTypes = cardTypesFrom(withdrawOptions)
        showAcceptedCards(cardTypes)
    }

    /**
     * Yields an empty list when no add-card option exists or its supportedBrands is null.
     */
    private fun cardTypesFrom(withdrawOptions: List<WithdrawOption>) =
        withdrawOptions.findCardOption()?.supportedBrands ?: emptyList()

    private fun List<WithdrawOption>.findCardOption(): WithdrawOption? {
        return this.firstOrNull {
            // Both CARD type and ADD_INSTRUMENT subtype must match; when several options match,
            // the first in list order wins.
            it.type == WithdrawOption.WithdrawType.CARD && it.subtype == WithdrawOption.WithdrawSubtype.ADD_INSTRUMENT
        }
    }

    private fun openPrepaidConfiguration(
        selectedItem: WithdrawListItem.OptionItem,
        withdrawOptions: List<WithdrawOption>,
        view: WithdrawOptionsRouter
    ) = view.openPrepaidConfiguration(PrepaidCardConfiguration(findOption(withdrawOptions, selectedItem).prepaidCardId))

    // Prepaid cards are matched by type, all other items by instrument id.
    private fun findOption(
        withdrawOptions: List<WithdrawOption>,
        selectedItem: WithdrawListItem.OptionItem
    ): WithdrawOption = with(selectedItem) {
        // The when is exhaustive over OptionItem subtypes, so a new subtype will not compile until
        // it gets a branch here.
        when (this) {
            is WithdrawListItem.OptionItem.PrepaidCard -> {
                // Throws NoSuchElementException when the list has no PREPAID_CARD option.
                withdrawOptions.first {
                    it.type == WithdrawOption.WithdrawType.PREPAID_CARD
                }
            }
            is WithdrawListItem.OptionItem.Standard,
            is WithdrawListItem.OptionItem.AddCard,
            is WithdrawListItem.OptionItem.AddInteracTransferEmail,
            is WithdrawListItem.OptionItem.AddPixKey,
            is WithdrawListItem.OptionItem.AddBankAccount,
            is WithdrawListItem.OptionItem.AddMobileWallet -> {
                // Matches the option id against uiModel.id and throws NoSuchElementException when
                // none matches; on duplicate ids the first wins.
                withdrawOptions.first { it.id == selectedItem.uiModel.id }
            }
        }
    }

    /**
     * A coroutine is needed because the currency lookup suspends.
     */
    private fun onWithdrawDataLoaded(withdrawOptions: List<WithdrawOption>) = launchCoroutine {
        getCurrenciesFromOptions(withdrawOptions)
    }

    /**
     * Currencies are deduplicated before lookup: two options sharing one processing currency plus
     * one with none give a single getCurrencyById call. Ids the repository cannot resolve are
     * dropped, and the options are shown anyway.
     */
    private suspend fun getCurrenciesFromOptions(
        withdrawOptions: List<WithdrawOption>
    ) = withdrawOptions
        .mapNotNull { it.processingCurrency }
        .toSet()
        .mapNotNull { currencyRepository.getCurrencyById(it) }
        .let { showOptions(it, withdrawOptions) }


    private fun loadWithdrawOptionsForWalletAccount(
        walletAccount: WalletAccount
    ) {
        // Progress is hidden again by showOptionsList on success, or by handleError on
        // NotEnoughBalance.
        applyOnView {
            showProgress()
        }
        launchWithErrorHandling {
            val result = runCatching {

                // coroutineScope runs both fetches at once. When one fails, the other is cancelled
                // and the exception ends up in runCatching's failure. A null KYC status also fails
                // here, through requireNotNull.
                coroutineScope {
                    val kycStatus =
                        async { requireNotNull(kycSharedApi.fetchKycStatus()) }
                    val countries: Deferred<List<Country>> =
                        async { countryRepository.fetchSupportedCountries() }
                    return@coroutineScope withdrawRepo.loadWithdrawalOptions(
                        walletAccount.id,
                        kycStatus.await(),
                        countries.await()
                    )
                }
            }
            // Only a successful load reaches currency resolution and display.
            result.onSuccess { option ->
                this@WithdrawOptionsPresenter.onWithdrawDataLoaded(
                    option
                )
            }
            result.onFailure {
                // The label is the WITHDRAW_OPTIONS prefix followed by trackingName; when
                // trackingName is null, string templating gives "withdraw_options:null".
                this@WithdrawOptionsPresenter.analyticsTracker().trackEvent(
                    AnalyticsTrackerEvent
                        .AnalyticsTrackerEventBuilder()
                        .errorCategory()
                        .action(WITHDRAW_ERROR)
                        .label("$WITHDRAW_OPTIONS${this@WithdrawOptionsPresenter.trackingName(it)}")
                        .build()
                )
                // Tracking happens first, then the same handleError path that instrument deletion
                // uses.
                this@WithdrawOptionsPresenter.handleError(it)
            }
        }
    }

    /**
     * WithdrawDataException supplies its own trackingName, DataException the name of its reason;
     * any other throwable gives null.
     */
    private fun trackingName(throwable: Throwable): String? = when (throwable) {
        is WithdrawDataException -> throwable.trackingName
        is DataException -> throwable.reason.name
        else -> null
    }

    private fun showOptions(
        currencies: List<Currency>,
        withdrawOptions: List<WithdrawOption>
    ) {
        // Runs whether or not the list is empty, so progress is always hidden and the raw options
        // always reach the view before the empty check.
        applyOnView { showOptionsList(withdrawOptions, this) }
        if (withdrawOptions.isEmpty()) {
            // An empty option list closes the screen, with no empty state shown.
            applyOnView { close() }
        } else {
            applyOnView { showItemsFor(withdrawOptions, currencies, this) }
        }
    }

    private fun showOptionsList(
        withdrawOptions: List<WithdrawOption>,
        view: WithdrawOptionsRouter
    ) = with(view) {
        hideProgress()
        showWithdrawOptions(withdrawOptions)
    }

    private fun showItemsFor(
        withdrawOptions: List<WithdrawOption>,
        currencies: List<Currency>,
        view: WithdrawOptionsRouter
    ) = with(withdrawOptionItemMapper) {
        // The mapper groups the options into list items, using the resolved currencies.
        view.showItems(toInstrumentGroups(withdrawOptions, currencies))
    }

    private fun openPrepaidCardLink(view: WithdrawOptionsRouter) {
        // Opens a fixed account web page with no per-user data.
        view.openUrl("https://account.wallet.example/wallet/ng/withdraw")
    }

    private fun openPlaidAch(view: WithdrawOptionsRouter) {
        view.openPlaid(
            PlaidConfig(
                PlaidOption.ACH,
                PlaidOnboardingConfig.HiddenOnboardingConfig,
                PlaidFailureConfig.DefaultFailureConfig,
                null,
                false
            )
        )
    }

    /**
     * Despite its name, this only opens the add-bank-account screen, for users outside US
     * territories.
     */
    private fun showProgress16Only(view: WithdrawOptionsRouter) {
        view.openAddBankAccount()
    }

    /**
     * The decision rests on the session's phone number: a US territory number opens Plaid ACH, any
     * other opens the plain add-bank-account screen.
     */
    private fun addBankAccount() = if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) {
        applyOnView {
            openPlaidAch(this)
        }
    } else {
        applyOnView {
            showProgress16Only(this)
        }
    }

    private fun handleInstrumentStatus(withdrawOption: WithdrawOption) =
        when (withdrawOption.instrumentStatus) {
            // Usable statuses, and a missing status, move on to the KYC check.
            WithdrawOption.InstrumentStatus.OK,
            WithdrawOption.InstrumentStatus.CFT_OK,
            WithdrawOption.InstrumentStatus.NOT_VERIFIED,
            WithdrawOption.InstrumentStatus.GAMING_DEPOSIT_REQ,
            WithdrawOption.InstrumentStatus.AUTO_VRF_GAMING_REQ,
            WithdrawOption.InstrumentStatus.EMPTY,
            null -> handleKycStatus(withdrawOption)
            // Both account-update statuses lead to the same handling;
            // PERSONAL_DETAILS_UPDATE_NEEDED alone is handled separately below.
            WithdrawOption.InstrumentStatus.ACCOUNT_AND_PERSONAL_DETAILS_UPDATE_NEEDED,
            WithdrawOption.InstrumentStatus.ACCOUNT_DETAILS_UPDATE_NEEDED -> handleAccountUpdateNeeded(
                withdrawOption
            )
            WithdrawOption.InstrumentStatus.PERSONAL_DETAILS_UPDATE_NEEDED -> handleTypeSelection(
                withdrawOption
            )
            // Unavailable, failed or unknown instruments produce no reaction at all.
            WithdrawOption.InstrumentStatus.NOK,
            WithdrawOption.InstrumentStatus.CFT_NOK,
            WithdrawOption.InstrumentStatus.UNAVAILABLE,
            WithdrawOption.InstrumentStatus.INSTRUMENT_NOT_SUPPORTED_BY_IRT,
            WithdrawOption.InstrumentStatus.UNAVAILABLE_BENEFICIARY_MISMATCH,
            WithdrawOption.InstrumentStatus.UNAVAILABLE_BARRED_ACCOUNT,
            WithdrawOption.InstrumentStatus.UNAVAILABLE_INVALID_ACCOUNT,
            WithdrawOption.InstrumentStatus.UNKNOWN,
            -> Unit
        }

    private fun handleAccountUpdateNeeded(
        withdrawOption: WithdrawOption
    ) = when (withdrawOption.type) {
        // Only bank accounts get an in-app additional-details screen; every other type is sent to
        // the login page.
        WithdrawOption.WithdrawType.BANK_ACCOUNT -> applyOnView {
            showAdditionalBankDetails(
                withdrawOption,
                this
            )
        }
        else -> applyOnView { openLoginPage(this) }
    }

    private fun showAdditionalBankDetails(
        withdrawOption: WithdrawOption,
        view: WithdrawOptionsRouter
    ) = view.showAdditionalDetails(
        PaymentMethod.BankAccount(
            instrumentId = withdrawOption.id.toString(),
            countryId = withdrawOption.countryId ?: ""
        )
    )

    private fun openLoginPage(view: WithdrawOptionsRouter) {
        view.openUrl("https://account.wallet.example/login")
    }

    /**
     * Each KYC branch that opens verification reads navigationTarget from the session; a null
     * target throws IllegalArgumentException inside the view block.
     */
    private fun handleKycStatus(withdrawOption: WithdrawOption) = when (withdrawOption.kycStatus) {
        WithdrawOption.KycStatus.FULL_REQUIRED -> {
            applyOnView {
                openConfiguration(
                    KycConfiguration(
                        kycStatus = requireNotNull(sessionStorage.navigationTarget)
                    ),
                    KycRequirement.ID
                )
            }
        }
        WithdrawOption.KycStatus.ADDRESS_REQUIRED -> {
            applyOnView {
                openConfiguration(
                    KycConfiguration(
                        kycStatus = requireNotNull(sessionStorage.navigationTarget)
                    ),
                    KycRequirement.ADDRESS
                )
            }
        }
        // This case turns on MROIF and turns off address verification while requesting ID.
        WithdrawOption.KycStatus.ID_AND_MROIF_REQUIRED -> {
            applyOnView {
                openConfiguration(
                    KycConfiguration(
                        kycStatus = requireNotNull(sessionStorage.navigationTarget),
                        isMroifEnabled = true,
                        isAddressVerificationEnabled = false
                    ),
                    KycRequirement.ID
                )
            }
        }
        // KYC in progress or unknown leaves the selection without effect.
        WithdrawOption.KycStatus.IN_PROGRESS,
        WithdrawOption.KycStatus.UNKNOWN -> Unit
        WithdrawOption.KycStatus.OK -> {

            // A verified user still needs bank-account verification when bavStatus is REQUIRED;
            // only otherwise does the processing-time step follow.
            if (withdrawOption.bavStatus == WithdrawOption.BavStatus.REQUIRED) {
                openInstrumentOption(withdrawOption)
            } else {
                showCardDetailsOption(withdrawOption)
            }
        }
    }

    /**
     * A missing country id is passed as an empty string.
     */
    private fun openInstrumentOption(withdrawOption: WithdrawOption) =
        applyOnView { openInstrument(withdrawOption.id, withdrawOption.countryId ?: "") }

    // A single processing time is preselected; several are offered for choice.
    private fun showCardDetailsOption(withdrawOption: WithdrawOption) =
        when (withdrawOption.processingTimeGroups.count()) {
            // With no groups the option is opened as received, with no processing time group set
            // here.
            0 -> applyOnView { openWithdrawOption(withdrawOption) }
            1 -> applyOnView { openSingleProcessingTime(withdrawOption, this) }
            else -> applyOnView { showProcessingOptions(withdrawOption, this) }
        }

    private fun showProcessingOptions(
        withdrawOption: WithdrawOption,
        view: WithdrawOptionsRouter
    ) = with(view) {
        // The option is confirmed before the processing time choices are shown.
        confirmWithdrawOption(withdrawOption)
        showProcessingTimes(withdrawOption.processingTimeGroups)
    }

    /**
     * Called only from the count-of-one branch, so first() always finds an element.
     */
    private fun openSingleProcessingTime(
        withdrawOption: WithdrawOption,
        view: WithdrawOptionsRouter
    ) = view.openWithdrawOption(
        withdrawOption.copy(
            selectedProcessingTimeGroup = withdrawOption.processingTimeGroups.first()
        )
    )

    /**
     * PIX and Interac share one APM details form; mobile wallets and bank accounts have their own,
     * and any other type goes to the login page.
     */
    private fun handleTypeSelection(withdrawOption: WithdrawOption) = when (withdrawOption.type) {
        WithdrawOption.WithdrawType.PIX,
        WithdrawOption.WithdrawType.INTERAC_ETRANSFER -> applyOnView {
            this.showPixOrInterac(
                withdrawOption
            )
        }
        WithdrawOption.WithdrawType.MOBILE_WALLET -> applyOnView {
            this.showMobileWallet(
                withdrawOption
            )
        }
        WithdrawOption.WithdrawType.BANK_ACCOUNT -> applyOnView {
            this.showBankDetails(
                withdrawOption
            )
        }
        else -> applyOnView { openLoginPage(this) }
    }

    /**
     * The profile is the enum name of the option type, so PIX yields "PIX".
     */
    private fun WithdrawOptionsRouter.showPixOrInterac(
        withdrawOption: WithdrawOption
    ) = showAdditionalDetails(
        PaymentMethod.ExternalPaymentMethod.Apm(
            profile = withdrawOption.type.toString(),
            countryId = withdrawOption.countryId ?: ""
        )
    )

    /**
     * Bank details use the instrument id and the option type's name as strings.
     */
    private fun WithdrawOptionsRouter.showBankDetails(
        withdrawOption: WithdrawOption
    ) = showAdditionalDetails(
        PaymentMethod.ExternalPaymentMethod.Bank(
            instrumentId = withdrawOption.id.toString(),
            type = withdrawOption.type.toString()
        )
    )

    /**
     * Missing bank profile name, country id or payment type id become empty strings.
     */
    private fun WithdrawOptionsRouter.showMobileWallet(
        withdrawOption: WithdrawOption
    ) = showAdditionalDetails(
        PaymentMethod.ExternalPaymentMethod.MobileWallet(
            withdrawOption.bankProfileName ?: "",
            withdrawOption.countryId ?: "",
            withdrawOption.paymentTypeId ?: ""
        )
    )

    /**
     * These constants form the analytics action and label prefix for load failures and are visible
     * for tests.
     */
    companion object {
        @VisibleForTesting
        const val WITHDRAW_ERROR = "withdraw_error"

        @VisibleForTesting
        const val WITHDRAW_OPTIONS = "withdraw_options:"
    }
}
