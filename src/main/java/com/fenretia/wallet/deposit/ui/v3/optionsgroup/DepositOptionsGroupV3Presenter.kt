/*
 * Runs the deposit-method picker screen. It fetches decorated deposit options for a currency and
 * amount, maps them to UI groups, and then either shows the groups or, when the fast-forwarding
 * resolver agrees, picks the first group as if the user had tapped it. A selection is routed first
 * by group type and then by instrument type to usage-tracking calls and to view commands such as
 * instrument details, add card, the Plaid prompt or manual bank transfer. Plaid link results
 * arrive through onPlaidResult, which fetches the options again before loading is hidden.
 * Repository work runs in coroutines started by launch or launchWithErrorHandling, and every UI
 * change goes through applyOnView.
 */
package com.fenretia.wallet.deposit.ui.v3.optionsgroup

import plaid.PlaidLinkResult
import app.auth3.ModelProvider as PresenterFacade
import base.BasePresenter
import strings.StringResources
import com.fenretia.wallet.deposit.domain.repository.DepositInfoCardsDataStore
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import com.fenretia.wallet.deposit.ui.optionsgroup.mapper.DepositOptionsGroupMapper
import com.fenretia.wallet.gui.components.R
import usage.DashboardUsageEventInteractor
import usage.DepositMethodSelectedUsageEventInteractor
import flow.DepositFlowParams
import session.SessionStorage
import event.DepositMethodSelectedEvent
import infocards.InfoCardsProvider
import uimodel.DepositOptionUiModel
import kyc.KycSharedApi
import kyc.KycStatusHelper
import model.AccountType
import model.DecoratedOptions
import deposit6.DepositOption
import model.DepositOptionType
import model.GenericDepositOptionType
import model.InstrumentType
import model.OptionGroup
import model.OptionsGroupType
import mapper.PlaidOptionMapper
import resolver.DepositOptionTypeMapper
import resolver.PlaidResolver
import selection.DepositOptionSelectionFastForwardingResolver
import selection.DepositOptionsGroupPresenter
import instrument.hasActiveCard
import instrument.hasExpiredCard
import banner.BannerType

/**
 * Only presenterFacade, sessionStorage and kycStatusHelper are passed to BasePresenter; the other
 * dependencies are kept as private properties of this presenter.
 */
class DepositOptionsGroupV3Presenter(
    presenterFacade: PresenterFacade,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val infoCardsProvider: InfoCardsProvider,
    private val depositOptionsGroupMapper: DepositOptionsGroupMapper,
    private val depositRemoteConfig: DepositRemoteConfig,
    private val kycSharedApi: KycSharedApi,
    private val depositInfoCardsDataStore: DepositInfoCardsDataStore,
    private val dashboardUsageEventInteractor: DashboardUsageEventInteractor,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodSelectedUsageEventInteractor,
    private val plaidResolver: PlaidResolver,
    private val plaidOptionMapper: PlaidOptionMapper,
    private val depositOptionSelectionFastForwardingResolver: DepositOptionSelectionFastForwardingResolver
) : BasePresenter<DepositOptionsGroupV3View>(sessionStorage, kycStatusHelper, presenterFacade),
    DepositOptionsGroupPresenter {

    /**
     * Sets the toolbar title first, using the fast-forward title and state when fastForwardMode is
     * true. It then optionally shows the unavailable-method dialog and starts two separate
     * coroutines: one loads the options and one refreshes KYC status. The two have no ordering
     * between them.
     */
    override fun onDepositOptionsRequested(
        flowStartedFrom: Int,
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean,
        fastForwardMode: Boolean
    ) {
        if (fastForwardMode) {
            applyOnView {
                setToolbarTitle(StringResources.fastForwardTitle)
                showFastForwardState()
            }
        } else {
            applyOnView { setToolbarTitle(StringResources.depositOptionsTitle) }
        }
        if (shouldShowUnavailableMethodDialog) applyOnView { showUnavailableDialog() }
        // The title set above can change again when loading ends: both the non-fast-forward
        // success path and the failure path set the deposit options title and the close icon.
        loadAndMapOptionGroups(flowStartedFrom, amount, currencyId, fastForwardMode)
        loadFreshKycStatus()
    }

    /**
     * BANKWIRE and ADDCARD have their own handlers. ADDBANKACCOUNT launches dashboard tracking and
     * group loading as two independent coroutines, so tracking need not finish first. Every other
     * group type falls through to routing by instrument type.
     */
    override fun onOptionSelected(
        optionsGroupType: OptionsGroupType,
        instrumentType: InstrumentType,
        amount: String,
        currencyId: String
    ) {
        when (optionsGroupType) {
            OptionsGroupType.BANKWIRE -> handleManualBankTransferNavigation(optionsGroupType, amount, currencyId)
            OptionsGroupType.ADDCARD -> handleCardNavigation(optionsGroupType, amount, currencyId)
            OptionsGroupType.ADDBANKACCOUNT -> {
                postDepositOptionTypeSelected(optionsGroupType, amount, currencyId)
                loadOptionsForGroup(optionsGroupType, amount, currencyId)
            }
            else -> navigateByInstrumentType(instrumentType, optionsGroupType, amount, currencyId)
        }
    }

    /**
     * Each banner type maps to its own dismissal write in the info-cards data store.
     */
    override fun onBannerDismissed(bannerType: BannerType) {
        when (bannerType) {
            BannerType.PLAID_CARD -> setPlaidCardDismissed()
            BannerType.NON_GAMBLING_COUNTRY_CARD -> setGamblingCardDismissed()
        }
    }

    /**
     * Dismisses the banner before acting on it. Only the Plaid card goes on to start the Plaid
     * flow; the non-gambling card is only dismissed.
     */
    override fun onBannerAction(bannerType: BannerType, amount: String, currencyId: String) {
        onBannerDismissed(bannerType)
        if (bannerType == BannerType.PLAID_CARD) {
            handlePlaidFlow(amount, currencyId)
        }
    }

    /**
     * Success fetches the options again and may show a confirmation. Failure shows the error. Exit
     * and Handoff show loading, fetch again, then hide loading. Cancelled only notifies the view,
     * and Loaded is ignored.
     */
    override fun onPlaidResult(plaidResult: PlaidLinkResult, currencyId: String) {
        when (plaidResult) {
            is PlaidLinkResult.Finished.Success -> handlePlaidSuccess(currencyId, plaidResult)
            is PlaidLinkResult.Finished.Failure -> handlePlaidFailure(plaidResult)
            PlaidLinkResult.Exit,
            PlaidLinkResult.Handoff -> {
                applyOnView { showLoading() }
                reloadAfterPlaidDismiss(currencyId)
            }
            PlaidLinkResult.Cancelled -> applyOnView { onPlaidDismissed() }
            PlaidLinkResult.Loaded -> {}
        }
    }

    /**
     * Loading the info cards and tracking the load both run inside runCatching together with the
     * repository call. An exception in either one goes to onFailure exactly like a fetch failure,
     * and no groups are shown. Example: fastForward is true, the resolver accepts the mapped list,
     * and its first item is ADDCARD. onOptionSelected(ADDCARD, …) then runs handleCardNavigation.
     */
    private fun loadAndMapOptionGroups(flowStartedFrom: Int, amount: String, currencyId: String, fastForward: Boolean) {
        applyOnView { showLoading() }
        launch {
            runCatching {
                depositOptionsRepository.getDecoratedOptions(
                    storedCurrency = currencyId,
                    amount = amount
                ).also { options ->
                    loadInfoCards()
                    dashboardUsageEventInteractor.trackOptionsLoaded(flattenInstruments(options), currencyId, amount)
                }
            }.onSuccess { options ->
                val optionGroups = depositOptionsGroupMapper.mapToUiModels(options)
                // When the resolver accepts, the list is never shown. Only the options loader is
                // hidden before the selection handlers start their own coroutines.
                if (depositOptionSelectionFastForwardingResolver.shouldFastForward(fastForward, optionGroups)) {
                    applyOnView { hideLoadingForOptions() }
                    onOptionSelected(
                        optionGroups[0].optionsGroupType,
                        optionGroups[0].instrumentType,
                        amount,
                        currencyId
                    )
                } else {
                    applyOnView {
                        setToolbarTitle(StringResources.depositOptionsTitle)
                        setNavigationIcon(R.drawable.ic_ui_close)
                    }
                    handleOptionGroupsLoaded(optionGroups, flowStartedFrom, amount, currencyId)
                }
            }.onFailure {
                applyOnView {
                    setToolbarTitle(StringResources.depositOptionsTitle)
                    setNavigationIcon(R.drawable.ic_ui_close)
                }
                reportError(it)
            }
        }
    }

    /**
     * Computes both visibility flags before asking the provider for cards, then pushes the cards
     * to the view. It is called inside the option-loading runCatching, so its exceptions fail the
     * whole load.
     */
    private suspend fun loadInfoCards() {
        val showNonGamblingCard = shouldShowNonGamblingInfoCard()
        val showPlaidCard = shouldShowPlaidPromoCard()
        val cards = infoCardsProvider.buildInfoCards(
            showNonGamblingCard = showNonGamblingCard,
            showPlaidCard = showPlaidCard
        )
        applyOnView { showInfoCards(cards) }
    }

    /**
     * Checks remote config first, so the data store is read only when the country qualifies.
     */
    private suspend fun shouldShowNonGamblingInfoCard(): Boolean {
        if (!depositRemoteConfig.isNonGamblingCountry()) {
            return false
        }
        return !depositInfoCardsDataStore.shouldShowNonGamblingCard()
    }

    /**
     * Same shape as the non-gambling check, but gated on ACH or EFT support from PlaidResolver.
     */
    private suspend fun shouldShowPlaidPromoCard(): Boolean {
        if (!hasAchOrEft()) {
            return false
        }
        return !depositInfoCardsDataStore.shouldShowPlaidPromoCard()
    }

    /**
     * runCatching discards any failure of the write, and the view gets no feedback either way.
     */
    private fun setPlaidCardDismissed() {
        launch {
            runCatching {
                depositInfoCardsDataStore.dismissPlaidCard()
            }
        }
    }

    /**
     * Hides the general loader. An empty list shows the no-options state. A non-empty list is
     * shown, and when the dashboard check passes the first group is preselected and the Plaid flow
     * starts at once.
     */
    private fun handleOptionGroupsLoaded(
        optionGroupsUiModelList: List<DepositOptionUiModel>,
        flowStartedFrom: Int,
        amount: String,
        currencyId: String
    ) {
        applyOnView { hideLoading() }
        if (optionGroupsUiModelList.isEmpty()) applyOnView { showNoOptionsState() }
        else {
            applyOnView { showOptionGroups(optionGroupsUiModelList) }
            if (isFlowStartedFromDashboard(flowStartedFrom)) {
                applyOnView { setSelectedGroupIndex(0) }
                handlePlaidFlow(amount, currencyId)
            }
        }
    }

    /**
     * True only when ACH or EFT is supported and flowStartedFrom equals 4. Any other value leaves
     * the plain list without preselection.
     */
    private fun isFlowStartedFromDashboard(flowStartedFrom: Int) =
        hasAchOrEft() && flowStartedFrom == 4

    /**
     * Looks up the option that PlaidResolver derives from the session's selected option key. If
     * that option has no instruments, the view is asked to start Plaid linking when
     * PlaidOptionMapper supports the type. Otherwise an IllegalArgumentException is logged rather
     * than thrown, and nothing is shown. If instruments exist, the view goes straight to
     * instrument details.
     */
    private fun handlePlaidFlow(amount: String, currencyId: String) {
        launchWithErrorHandling {
            val option = depositOptionsRepository.getOptionByType(
                depositOptionType = plaidResolver.toDepositOptionType(sessionStorage.selectedOptionKey)
            )
            if (option.instruments.isEmpty()) {
                plaidOptionMapper.map(option.optionType)?.let { plaidOption ->
                    applyOnView { showPlaidPrompt(plaidOption) }
                } ?: analyticsTracker.logError(IllegalArgumentException("Plaid does not support ${option.optionType}"))
            } else {
                // These DepositFlowParams leave out optionsGroupType, unlike the ones built in
                // handleOptionSelected.
                applyOnView {
                    showInstrumentDetails(
                        DepositFlowParams(
                            instrumentType = option.instrumentType,
                            depositOptionType = option.optionType,
                            storedAmount = amount,
                            storedCurrency = currencyId
                        )
                    )
                }
            }
        }
    }

    /**
     * Either supported account type is enough.
     */
    private fun hasAchOrEft(): Boolean {
        return plaidResolver.isSupportedAccount(AccountType.ACH) || plaidResolver.isSupportedAccount(AccountType.EFT)
    }

    /**
     * first throws NoSuchElementException when no option matches, so it is only called after
     * hasPlaidInstrument has returned true.
     */
    private fun findPlaidInstrument(optionGroup: OptionGroup): DepositOption {
        return optionGroup.options.first { plaidResolver.isSupported(it.optionType) }
    }

    private fun hasPlaidInstrument(optionGroup: OptionGroup): Boolean {
        return optionGroup.options.any { plaidResolver.isSupported(it.optionType) }
    }

    /**
     * The result is not read here, and failures are discarded.
     */
    private fun loadFreshKycStatus() {
        launch {
            runCatching {
                kycSharedApi.loadKycStatus()
            }
        }
    }

    /**
     * Fetches the group's instruments so the event can carry their keys and the expired-card and
     * active-card flags. loadOptionsForGroup is started from inside this coroutine, so it begins
     * only after track returns, and an exception while tracking skips it.
     */
    private fun handleCardNavigation(optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        launchWithErrorHandling {
            val instruments = depositOptionsRepository.getInstruments(optionsGroupType)
            val instrumentKeys = instruments.map { it.optionType.toString() }
            val hasExpiredCard = instruments.hasExpiredCard()
            val hasSelectedCard = instruments.hasActiveCard()
            depositMethodSelectedUsageEventInteractor.track(
                depositMethodSelectedEvent = DepositMethodSelectedEvent(
                    optionsGroupType = optionsGroupType,
                    instrumentType = InstrumentType.CARD,
                    optionId = "to_be_defined",
                    instruments = instrumentKeys,
                    amount = amount,
                    currency = currencyId,
                    hasExpiredCard = hasExpiredCard,
                    hasSelectedCard = hasSelectedCard
                )
            )
            loadOptionsForGroup(optionsGroupType, amount, currencyId)
        }
    }

    /**
     * CARD and UNKNOWN do nothing here. A non-ADDCARD group whose instrument type is CARD
     * therefore produces no navigation.
     */
    private fun navigateByInstrumentType(instrumentType: InstrumentType, optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        when (instrumentType) {
            InstrumentType.BANK -> handleBankNavigation(optionsGroupType, amount, currencyId)
            InstrumentType.OTHER -> handleOtherInstrument(optionsGroupType, amount, currencyId)
            InstrumentType.CARD, InstrumentType.UNKNOWN -> Unit
        }
    }

    /**
     * Tracking and group loading are launched as separate coroutines with no ordering between
     * them.
     */
    private fun handleBankNavigation(optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        loadOptionsForGroup(optionsGroupType, amount, currencyId)
    }

    /**
     * Skips group loading and only tells the view which option type the group maps to.
     */
    private fun handleOtherInstrument(optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        applyOnView { setSelectedOptionType(DepositOptionTypeMapper.map(optionsGroupType)) }
    }

    /**
     * Tracking is launched apart from the group lookup. If any option in the group is marked
     * selected, the view just receives the mapped option type; otherwise the manual transfer
     * screen is shown.
     */
    private fun handleManualBankTransferNavigation(
        optionsGroupType: OptionsGroupType,
        amount: String,
        currencyId: String
    ) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        launchWithErrorHandling {
            val optionGroup = depositOptionsRepository.getOptionGroup(optionsGroupType)
            val hasSelectedOption = hasSelectedInstrument(optionGroup)
            if (hasSelectedOption) {
                applyOnView { setSelectedOptionType(DepositOptionTypeMapper.map(optionsGroupType)) }
            } else {
                applyOnView { showManualBankTransfer(amount, hasSelectedOption) }
            }
        }

    }

    /**
     * Picks the first option that has instruments. Example: options A (no instruments) and B (two
     * instruments, type X) give instrument B, hasOption true and optionType X, which leads to
     * handleOptionSelected. If no option has instruments, instrument is null, instrumentType
     * becomes UNKNOWN and hasOption is false. ADDCARD passes UNKNOWN as the option type even when
     * an instrument is found.
     */
    private fun loadOptionsForGroup(type: OptionsGroupType, storedAmount: String, storedCurrency: String) {
        launchWithErrorHandling {
            val optionGroup = depositOptionsRepository.getOptionGroup(type)
            val instrument = optionGroup.options.firstOrNull { it.instruments.isNotEmpty() }
            val instrumentType = instrument?.instrumentType ?: InstrumentType.UNKNOWN
            val hasOption = instrument?.instruments?.isNotEmpty() ?: false
            val optionType = if (type == OptionsGroupType.ADDCARD) {
                GenericDepositOptionType.UNKNOWN
            } else {
                instrument?.optionType ?: GenericDepositOptionType.UNKNOWN
            }
            if (!hasOption) {
                handleOptionGroupWithoutInstruments(optionGroup)
            } else {
                handleOptionSelected(type, optionType, instrumentType, storedAmount, storedCurrency)
            }
        }
    }

    /**
     * Instrument details open for ADDCARD, the three instant-transfer group types, or any option
     * type that PlaidResolver supports. Every other combination shows the generic error.
     */
    private fun handleOptionSelected(optionsGroupType: OptionsGroupType, optionType: DepositOptionType, instrumentType: InstrumentType, amount: String, currency: String) {
        if (optionsGroupType == OptionsGroupType.ADDCARD || isInstantBankTransferType(optionsGroupType) || plaidResolver.isSupported(optionType)) {
            applyOnView {
                showInstrumentDetails(
                    DepositFlowParams(
                        instrumentType = instrumentType,
                        depositOptionType = optionType,
                        storedAmount = amount,
                        storedCurrency = currency,
                        optionsGroupType = optionsGroupType,
                    )
                )
            }
        } else {
            applyOnView { showGenericError() }
        }
    }

    /**
     * INSTANT_BANK_TRANSFER, SOFORT and GIR are the group types treated as instant bank transfer.
     */
    private fun isInstantBankTransferType(optionsGroupType: OptionsGroupType): Boolean =
        OptionsGroupType.INSTANT_BANK_TRANSFER == optionsGroupType ||
                OptionsGroupType.SOFORT == optionsGroupType ||
                OptionsGroupType.GIR == optionsGroupType

    /**
     * Reached only when no option in the group has instruments. Group types other than these five
     * are ignored without view feedback.
     */
    private fun handleOptionGroupWithoutInstruments(optionGroup: OptionGroup) {
        when (optionGroup.type) {
            OptionsGroupType.ADDCARD -> applyOnView { showAddCard() }
            OptionsGroupType.ADDBANKACCOUNT,
            OptionsGroupType.SOFORT,
            OptionsGroupType.GIR,
            OptionsGroupType.INSTANT_BANK_TRANSFER -> handleBankOptionGroup(optionGroup)
            else -> Unit
        }
    }

    /**
     * Checks for a Plaid-capable option before checking for instant transfer. A mapper miss is
     * logged, not shown. The instant-transfer branch reads the first option's name and type, so it
     * expects the group to hold at least one option.
     */
    private fun handleBankOptionGroup(optionGroup: OptionGroup) {
        if (hasPlaidInstrument(optionGroup)) {
            plaidOptionMapper.map(findPlaidInstrument(optionGroup).optionType)?.let { plaidOption ->
                applyOnView { showPlaidPrompt(plaidOption = plaidOption) }
            } ?: analyticsTracker.logError(IllegalArgumentException("Plaid does not support ${findPlaidInstrument(optionGroup).optionType}"))
        } else if (isInstantBankTransferType(optionGroup.type)) {
            applyOnView { showInstantBankTransfer(optionGroup.options[0].name, optionGroup.options[0].optionType) }
        } else {
            applyOnView { showGenericError() }
        }
    }

    /**
     * Shows loading, fetches the options again, then hides loading. The confirmation appears only
     * when the result asks for it, with the linked option type mapped for display.
     */
    private fun handlePlaidSuccess(currencyId: String, plaidResult: PlaidLinkResult.Finished.Success) {
        applyOnView { showLoading() }
        reloadDepositOptionsAndRefreshCache(currencyId) {
            applyOnView {
                hideLoading()
                if (plaidResult.showConfirmation) {
                    showPlaidSuccess(
                        plaidResult.accountName,
                        plaidOptionMapper.mapLinkedOption(plaidResult.linkedOptionType)
                    )
                }
            }
        }
    }

    /**
     * Passes the result's error straight to the view.
     */
    private fun handlePlaidFailure(plaidResult: PlaidLinkResult.Finished.Failure) {
        applyOnView { showPlaidError(plaidResult.error) }
    }

    /**
     * Same reload as the success path, but only hides loading and shows no confirmation.
     */
    private fun reloadAfterPlaidDismiss(currencyId: String) {
        reloadDepositOptionsAndRefreshCache(currencyId) {
            applyOnView { hideLoading() }
        }
    }

    /**
     * Reads all option groups plus this group's instruments for the dashboard tracker. It is
     * reached only from the ADDBANKACCOUNT branch.
     */
    private fun postDepositOptionTypeSelected(optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        launchWithErrorHandling {
            val groups = depositOptionsRepository.getOptionGroups()
            val instruments = depositOptionsRepository.getInstruments(optionsGroupType)
            dashboardUsageEventInteractor.track(
                cards = instruments,
                groups = groups,
                initialType = optionsGroupType,
                initialAmount = amount,
                currency = currencyId
            )
        }
    }

    /**
     * Builds the selection event from the option that matches the group type. optionId is that
     * option's type as text. The instruments list holds a single entry: the mapped option type in
     * upper case.
     */
    private fun postMethodSelectedResetDepositSession(optionsGroupType: OptionsGroupType, amount: String, currencyId: String) {
        launchWithErrorHandling {
            val option = depositOptionsRepository.getOptionByType(DepositOptionTypeMapper.map(optionsGroupType))
            depositMethodSelectedUsageEventInteractor.track(
                depositMethodSelectedEvent = DepositMethodSelectedEvent(
                    optionsGroupType = optionsGroupType,
                    instrumentType = option.instrumentType,
                    optionId = option.optionType.toString(),
                    instruments = listOf(DepositOptionTypeMapper.map(optionsGroupType).toString().uppercase()),
                    amount = amount,
                    currency = currencyId
                )
            )
        }
    }

    /**
     * Flattens sections into option groups and then into options, keeping their order. Two
     * sections whose groups hold 2 and 3 options give a list of 5.
     */
    private fun flattenInstruments(optionsDecorated: DecoratedOptions): List<DepositOption> =
        optionsDecorated
            .sections
            .flatMap { group ->
                group.optionGroups.flatMap { optionGroup -> optionGroup.options }
            }

    /**
     * The returned options are discarded. onSuccessAction runs inside the same coroutine, so it
     * runs only if the fetch returns without throwing.
     */
    private fun reloadDepositOptionsAndRefreshCache(
        storedCurrency: String,
        onSuccessAction: () -> Unit
    ) {
        launchWithErrorHandling {
            depositOptionsRepository.getDecoratedOptions(
                storedCurrency = storedCurrency,
                amount = ""
            )
            onSuccessAction()
        }
    }

    /**
     * False for a group with no options.
     */
    private fun hasSelectedInstrument(optionGroup: OptionGroup): Boolean {
        return optionGroup.options.any { it.isSelected }
    }

    /**
     * Same fire-and-forget pattern as the Plaid card dismissal, writing the gambling card flag
     * instead.
     */
    private fun setGamblingCardDismissed() {
        launch {
            runCatching {
                depositInfoCardsDataStore.dismissGamblingCard()
            }
        }
    }

}
