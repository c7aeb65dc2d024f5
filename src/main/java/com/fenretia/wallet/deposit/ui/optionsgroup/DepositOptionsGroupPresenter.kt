/*
 * Drives the deposit options screen: it loads the grouped deposit options, shows info cards and
 * either renders the groups or jumps straight into the first group, then routes each group or
 * instrument choice to a view callback. Work runs in coroutines from the base presenter, and every
 * view update goes through runOnView. navigateToOptions starts the load. The showBanner,
 * showPlaidResult and showInstrumentOptions overrides react to later user actions, and many of
 * them re-read groups and options from depositOptionsRepository. Analytics events go out through
 * the two usage trackers, and banner dismissals are stored in depositInfoCardsDataStore.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup

import deposit.banner.DepositBannerType
import com.fenretia.wallet.deposit.domain.repository.DepositInfoCardsDataStore
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import com.fenretia.wallet.deposit.ui.optionsgroup.mapper.DepositOptionsGroupMapper
import com.fenretia.wallet.gui.components.R
import app.deposit8.DepositOptionsView
import app.deposit8.OptionSelectionPolicy
import app.deposit.model.DepositMethodSelectedEventData
import app.auth3.ModelProvider
import deposit3.DepositFlowParams
import deposit5.DepositInfoCardsProvider
import kyc.KycRepository2
import kyc.KycRules
import app.deposit2.PlaidOptionMapper
import deposit6.BankDepositOption
import deposit6.DepositOption
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.OptionsDecorated
import deposit6.OptionsGroup
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption
import app.consent2.DepositOptionTypeResolver
import app.consent2.toProviderOptionType
import app.plaid.TorteBexStatus
import deposit.verification.BaseDepositPresenter
import resources.AppResources
import session.SessionStorage
import deposit.events.hasBlockedInstrument
import deposit.events.hasInstruments
import app.deposit6.DepositMethodUsageTracker
import app.deposit6.DepositUsageTracker
import deposit.options.DepositOptionsGroupUiModel

/**
 * Presenter for DepositOptionsGroupView, built on BaseDepositPresenter and implementing
 * DepositOptionsView. The first three constructor values go only to the base class; sessionStorage
 * and errorLogger are used below through the base. plaidResolver decides which options count as
 * ACH, EFT or bank-account types. depositOptionSelectionFastForwardingResolver decides whether the
 * group list is skipped.
 */
class DepositOptionsGroupPresenter(
    presenterFacade: ModelProvider,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val infoCardsProvider: DepositInfoCardsProvider,
    private val depositOptionsGroupMapper: DepositOptionsGroupMapper,
    private val depositRemoteConfig: DepositRemoteConfig,
    private val kycSharedApi: KycRepository2,
    private val depositInfoCardsDataStore: DepositInfoCardsDataStore,
    private val dashboardUsageEventInteractor: DepositUsageTracker,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodUsageTracker,
    private val plaidResolver: DepositOptionTypeResolver,
    private val plaidOptionMapper: PlaidOptionMapper,
    private val depositOptionSelectionFastForwardingResolver: OptionSelectionPolicy,
) : BaseDepositPresenter<DepositOptionsGroupView>(sessionStorage, kycStatusHelper, presenterFacade), DepositOptionsView {

    /**
     * Entry point for the screen. The title depends on fastForwardMode, and the error dialog is
     * optional. After that, the group load and the KYC refresh are both started without waiting
     * for each other.
     */
    override fun navigateToOptions(
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean,
        fastForwardMode: Boolean
    ) {
        // In fast-forward mode the view is asked to close its flow right after the title is set.
        // The group load below still runs either way.
        if (fastForwardMode) runOnView {
            it.setTitle(AppResources.fastForwardTitle)
            it.closeFlow()
        } else runOnView { it.setTitle(AppResources.defaultTitle) }

        if (shouldShowUnavailableMethodDialog) {
            runOnView { it.showErrorDialog() }
        }

        loadAndMapOptionGroups(
            amount = amount,
            currencyId = currencyId,
            fastForwardMode = fastForwardMode
        )
        // Runs in its own coroutine, so it neither blocks nor depends on the option load started
        // just above.
        loadFreshKycStatus()
    }

    /**
     * Records the banner as dismissed first. For the Plaid card it then starts the bank-linking
     * path with the current amount and currency.
     */
    override fun showBanner(
        bannerType: DepositBannerType,
        amount: String,
        currencyId: String
    ) {
        showInfoBanner(bannerType)

        if (bannerType == DepositBannerType.PLAID_CARD) {
            handlePlaidFlow(amount, currencyId)
        }
    }

    /**
     * Maps each Plaid status to a view action. Verified reloads options before selecting the
     * instrument, and Unverified restarts the Plaid flow with the returned option. Loading only
     * shows a dialog, Failed and Dismissed reload the options cache behind a progress indicator,
     * and Idle does nothing.
     */
    override fun showPlaidResult(
        plaidResult: TorteBexStatus,
        currencyId: String
    ) {
        when (plaidResult) {
            is TorteBexStatus.VerificationState.Verified -> handleVerifiedPlaid(
                plaidResult,
                currencyId
            )
            is TorteBexStatus.VerificationState.Unverified -> runOnView {
                it.startPlaidFlow(
                    plaidResult.plaidOption
                )
            }
            TorteBexStatus.Loading -> runOnView { it.showOkDialog() }
            TorteBexStatus.Failed,
            TorteBexStatus.Dismissed -> {
                runOnView { it.showProgress() }
                // Progress is hidden only from the callback, which runs after the reload returns
                // without throwing.
                reloadDepositOptionsAndRefreshDataInTheCache(currencyId) {
                    runOnView { it.hideProgress() }
                }
            }
            TorteBexStatus.Idle -> {}
        }

    }

    /**
     * Routes a tapped group. BANKWIRE goes to the manual transfer check, ADDCARD to card tracking
     * and loading, and ADDBANKACCOUNT to dashboard tracking plus loading. Every other group type
     * is routed by its instrument type.
     */
    override fun showInstrumentOptions(
        optionsGroupType: PaymentMethodType,
        instrumentType: FundsSourceType,
        amount: String,
        currencyId: String
    ) {
        when (optionsGroupType) {
            PaymentMethodType.BANKWIRE -> handleManualBankTransferNavigation(
                optionsGroupType,
                amount,
                currencyId
            )
            PaymentMethodType.ADDCARD -> handleCardNavigation(optionsGroupType, amount, currencyId)
            PaymentMethodType.ADDBANKACCOUNT -> {
                // The tracking call and the group load each start their own coroutine, so neither
                // waits for the other.
                postDepositOptionTypeSelected(optionsGroupType, amount, currencyId)
                loadOptionsForGroup(optionsGroupType, amount, currencyId)
            }
            else -> handleInstrumentType(instrumentType, optionsGroupType, amount, currencyId)
        }
    }

    /**
     * Only the two banner types listed are handled. Each one stores its dismissal in its own
     * coroutine and ignores any error.
     */
    override fun showInfoBanner(bannerType: DepositBannerType) {
        when (bannerType) {
            DepositBannerType.PLAID_CARD -> setPlaidCardDismissed()
            DepositBannerType.NON_GAMBLING_COUNTRY_CARD -> setGamblingCardDismissed()
        }
    }

    /**
     * True when either ACH or EFT is enabled for the country, as plaidResolver judges it. This
     * gates the Plaid promo card.
     */
    private fun isAchOrEftAvailable(): Boolean {
        return plaidResolver.isEnabledForCountry(BankDepositOption.ACH) ||
            plaidResolver.isEnabledForCountry(BankDepositOption.EFT)
    }

    /**
     * Shows progress, then in one coroutine loads the groups, fetches info cards and sends the
     * section event. A throwable from any of those three steps resets the title and close icon,
     * hands the error to onError and ends the coroutine before any mapping. Progress is hidden
     * only in renderOptionGroups, so the fast-forward path does not hide it here.
     */
    private fun loadAndMapOptionGroups(amount: String, currencyId: String, fastForwardMode: Boolean) {
        runOnView { it.showProgress() }
        launch {
            val optionsDecorated = try {
                val result = depositOptionsRepository.loadDepositOptionGroups(
                    limitsCurrency = currencyId,
                    amount = amount
                )

                // Info cards are loaded inside the try, so a failure while reading flags or cards
                // is treated like a failed option load.
                loadInfoCards()

                dashboardUsageEventInteractor.trackSectionSelected(
                    depositOptions = flattenOptions(result),
                    currencyCode = currencyId,
                    amount = amount
                )
                result
            } catch (ex: Throwable) {
                runOnView {
                    it.setTitle(AppResources.defaultTitle)
                    it.setIcon(R.drawable.ic_ui_close)
                }
                onError(ex)
                return@launch
            }
            val optionGroups = depositOptionsGroupMapper.mapGroups(optionsDecorated)
            // When the resolver returns true, the list is not rendered. The view is asked to
            // dismiss, and the first mapped group is opened as if the user had tapped it.
            when (depositOptionSelectionFastForwardingResolver.canShowAddButton(fastForwardMode, optionGroups)) {
                true -> {
                    runOnView { it.onDismissRequested() }
                    val optionGroup: DepositOptionsGroupUiModel = optionGroups[0]
                    showInstrumentOptions(
                        optionsGroupType = optionGroup.optionsGroupType,
                        instrumentType = optionGroup.instrumentType,
                        amount = amount,
                        currencyId = currencyId
                    )
                }
                else -> {
                    runOnView {
                        it.setTitle(AppResources.defaultTitle)
                        it.setIcon(R.drawable.ic_ui_close)
                    }
                    renderOptionGroups(optionGroups)
                }
            }
        }
    }

    /**
     * Both flags are read before the provider is called. Null entries from the provider are
     * dropped before the cards reach the view.
     */
    private suspend fun loadInfoCards() {
        val isNonGamblingRegulated = shouldShowNonGamblingInfoCard()
        val isPlaidSupported = shouldShowPlaidPromoCard()

        val infoCards = infoCardsProvider.getInfoCards(
            isNonGamblingRegulated,
            isPlaidSupported
        )
        runOnView { it.showInfoCards(infoCards.filterNotNull()) }
    }

    /**
     * Resolves the bank option type for the session country and fetches that option. With no saved
     * instruments it starts Plaid account linking; otherwise it continues the deposit flow with
     * the option's instrument type, type, currency and amount.
     */
    private fun handlePlaidFlow(
        amount: String,
        currencyId: String
    ) {
        launchWithDefaultErrorHandling {
            // The bank option type is resolved from the session country.
            val achOptionType = plaidResolver.optionTypeForCountry(sessionStorage.countryIsoCode)
            val option = depositOptionsRepository.getDepositOption(achOptionType)
            if (option.instruments.isEmpty()) {
                // When the mapper returns null, nothing is shown and only an
                // IllegalArgumentException naming the option type is logged.
                plaidOptionMapper.toPlaidOption(option.type)?.also { plaidOption ->
                    runOnView { it.launchPlaidAddBankAccount(plaidOption) }
                } ?: errorLogger.logException(IllegalArgumentException("Plaid does not support ${option.type}"))
            } else {
                runOnView {
                    it.onOptionWithAvailableInstrumentsSelected(
                        DepositFlowParams(
                            instrumentType = option.instrumentType,
                            optionType = option.type,
                            currencyId = currencyId,
                            amount = amount,

                            ),
                    )
                }
            }
        }
    }

    /**
     * Fetches the group by type; a missing group throws NoSuchElementException inside the
     * coroutine. It picks the first option that has instruments. If the group has options A with
     * none and B with two, it picks B, so hasInstruments is true and B's instrument and option
     * types are used.
     */
    private fun loadOptionsForGroup(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        launchWithDefaultErrorHandling {
            val optionsGroup = depositOptionsRepository.getPaymentGroup(optionsGroupType)
                ?: throw NoSuchElementException("No deposit option group $optionsGroupType")
            val option = optionsGroup.options.firstOrNull { option -> option.instruments.isNotEmpty() }
            val instrumentType = option?.instrumentType ?: FundsSourceType.UNKNOWN
            // Because option was chosen for having instruments, this is true exactly when the
            // group has any option with instruments.
            val hasInstruments = option?.instruments?.isNotEmpty() ?: false
            val optionType: OptionType = when {
                // For ADDCARD the option type is always UNKNOWN, even when a card option with
                // instruments was found.
                optionsGroupType == PaymentMethodType.ADDCARD -> UnknownDepositOption.UNKNOWN
                else -> option?.type ?: UnknownDepositOption.UNKNOWN
            }

            // If the group has saved instruments, the flow continues with them; otherwise it falls
            // back to the per-group add or link handling.
            if (hasInstruments) {
                handleOptionSelected(optionsGroupType, optionType, instrumentType, amount, currencyId)
            } else {
                handleOptionsGroup(optionsGroup)
            }
        }
    }

    /**
     * Collects the options of every group in every category, in category then group order. The
     * same option appearing in two groups is added twice.
     */
    private fun flattenOptions(optionsDecorated: OptionsDecorated): List<DepositOption> {
        val optionsList = mutableListOf<DepositOption>()
        optionsDecorated.categories.forEach { optionsCategory ->
            optionsCategory.optionsGroups.forEach { group ->
                optionsList.addAll(group.options)
            }
        }

        return optionsList
    }

    /**
     * Sends the method-selected event in its own coroutine and, without waiting for it, hands the
     * group's provider option type to the view.
     */
    private fun handleOtherInstrumentSelected(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        runOnView {
            it.onDepositOptionTypeSelected(
                optionsGroupType.toProviderOptionType()
            )
        }
    }

    /**
     * BANK loads the group after tracking, and OTHER hands off to the provider. CARD and UNKNOWN
     * deliberately do nothing here.
     */
    private fun handleInstrumentType(
        instrumentType: FundsSourceType,
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        when (instrumentType) {
            FundsSourceType.BANK -> handleBankInstrumentSelected(optionsGroupType, amount, currencyId)
            FundsSourceType.OTHER -> handleOtherInstrumentSelected(optionsGroupType, amount, currencyId)
            FundsSourceType.CARD -> { }
            FundsSourceType.UNKNOWN -> { }
        }
    }

    /**
     * Tracking and loading each launch separately, so the event is not guaranteed to finish before
     * the group is loaded.
     */
    private fun handleBankInstrumentSelected(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        loadOptionsForGroup(optionsGroupType, amount, currencyId)
    }

    /**
     * Loads the group's options to build the card analytics event: the tile list holds each
     * option's type as a string, and the flags come from the blocked-instrument and
     * saved-instrument checks. Only after tracking returns does it start the group load, so a
     * failed lookup or tracking call skips loading.
     */
    private fun handleCardNavigation(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        launchWithDefaultErrorHandling {
            val myDepositOptions = depositOptionsRepository.getDepositOptionsByGroup(optionsGroupType)
            val depositTileOptions = myDepositOptions.map { it.type.toString() }
            val hasActiveInstrument = myDepositOptions.hasBlockedInstrument()
            val hasSavedInstrument = myDepositOptions.hasInstruments()

            depositMethodSelectedUsageEventInteractor.trackDepositMethodWithAmount(
                DepositMethodSelectedEventData(
                    optionsGroupType = optionsGroupType,
                    instrumentType = FundsSourceType.CARD,
                    paymentInstrument = "to_be_defined",
                    depositTileOptions = depositTileOptions,
                    amount = amount,
                    currencyCode = currencyId,
                    hasActiveInstrument = hasActiveInstrument,
                    hasSavedInstrument = hasSavedInstrument
                ),
            )
            loadOptionsForGroup(optionsGroupType, amount, currencyId)

        }
    }

    /**
     * The method-selected event is launched first, on its own. The group is then fetched, and a
     * missing group throws NoSuchElementException inside the coroutine.
     */
    private fun handleManualBankTransferNavigation(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        postMethodSelectedResetDepositSession(optionsGroupType, amount, currencyId)
        launchWithDefaultErrorHandling {
            val optionsGroup = depositOptionsRepository.getPaymentGroup(optionsGroupType)
                ?: throw NoSuchElementException("No deposit option group $optionsGroupType")
            val isGlobalCollectSupported = hasGlobalCollectSupportedOption(optionsGroup)
            // If any option in the group supports global collect, the provider flow is used.
            // Otherwise the manual transfer screen opens, and in that branch the flag passed is
            // always false.
            if (isGlobalCollectSupported) {
                runOnView {
                    it.onDepositOptionTypeSelected(
                        optionsGroupType.toProviderOptionType()
                    )
                }
            } else {
                runOnView {
                    it.openManualBankTransfer(
                        amount,
                        isGlobalCollectSupported = isGlobalCollectSupported
                    )
                }
            }
        }
    }

    private fun hasGlobalCollectSupportedOption(optionsGroup: OptionsGroup): Boolean {
        return optionsGroup.options.any { it.isGlobalCollectSupported }
    }

    /**
     * ADDCARD with no saved instruments asks the view to add one. The four bank-style group types
     * go to bank-account handling, and all other types are ignored.
     */
    private fun handleOptionsGroup(optionsGroup: OptionsGroup) {
        when (optionsGroup.type) {
            PaymentMethodType.ADDCARD -> {
                runOnView { it.onAddInstrumentRequested() }
            }
            PaymentMethodType.ADDBANKACCOUNT,
            PaymentMethodType.SOFORT,
            PaymentMethodType.GIR,
            PaymentMethodType.INSTANT_BANK_TRANSFER -> {
                handleBankAccountOptionsGroup(optionsGroup)
            }
            else -> {}
        }
    }

    /**
     * SOFORT, INSTANT_BANK_TRANSFER and GIR are treated as instant bank transfer groups by both
     * bank-account handling and option selection.
     */
    private fun isInstantBankTransferGroup(optionsGroupType: PaymentMethodType): Boolean {
        return when (optionsGroupType) {
            PaymentMethodType.SOFORT,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.GIR -> true
            else -> false
        }
    }

    private fun hasBankAccountOption(optionsGroup: OptionsGroup): Boolean {
        return optionsGroup.options.any {
            plaidResolver.isBankAccountType(it.type)
        }
    }

    /**
     * Uses first, which throws NoSuchElementException when nothing matches, so call it only after
     * hasBankAccountOption returned true.
     */
    private fun findBankAccountOption(optionsGroup: OptionsGroup): DepositOption {
        return optionsGroup.options.first {
            plaidResolver.isBankAccountType(it.type)
        }
    }

    /**
     * Checks run in order: a bank-account option (by plaidResolver) wins and starts Plaid linking.
     * Failing that, an instant transfer group passes its first option's countries to the view. Any
     * other group closes the screen.
     */
    private fun handleBankAccountOptionsGroup(optionsGroup: OptionsGroup) {
        when {
            hasBankAccountOption(optionsGroup) -> {
                findBankAccountOption(optionsGroup).also { achOption ->
                    plaidOptionMapper.toPlaidOption(achOption.type)?.also { plaidOption ->
                        runOnView { it.launchPlaidAddBankAccount(plaidOption) }
                    } ?: errorLogger.logException(IllegalArgumentException("Plaid does not support ${achOption.type}"))
                }
            }
            isInstantBankTransferGroup(optionsGroup.type) -> {
                runOnView {
                    // Indexing the first option throws if the group has no options, and that
                    // happens inside the view callback.
                    val firstOption = optionsGroup.options[0]
                    it.onCountriesFiltered(
                        includeCountries = firstOption.includeCountries,
                        depositOptionType = firstOption.type
                    )
                }
            }
            else -> {
                runOnView { it.onCloseRequested() }
            }
        }
    }

    /**
     * Shows progress and reloads the options cache so the new Plaid instrument is present. After
     * the reload, progress is hidden. Only when the mobile number is verified is the instrument
     * selected, with its type mapped from the Plaid option; otherwise the user stays on the list.
     */
    private fun handleVerifiedPlaid(
        plaidResult: TorteBexStatus.VerificationState.Verified,
        currencyId: String
    ) {
        runOnView { it.showProgress() }
        reloadDepositOptionsAndRefreshDataInTheCache(currencyId) {
            runOnView {
                it.hideProgress()
                if (plaidResult.isMobileNumberVerified) {
                    it.onInstrumentSelected(
                        plaidResult.instrumentId,
                        plaidOptionMapper.toDepositOptionType(plaidResult.plaidOption)
                    )
                }
            }
        }
    }

    /**
     * Continues with saved instruments only for ADDCARD, instant transfer groups, or an option
     * type plaidResolver counts as a bank account. Anything else closes the screen, because no
     * flow is defined for it here.
     */
    private fun handleOptionSelected(
        optionsGroupType: PaymentMethodType,
        optionType: OptionType,
        instrumentType: FundsSourceType,
        amount: String,
        currencyId: String
    ) {
        when {
            optionsGroupType == PaymentMethodType.ADDCARD ||
                isInstantBankTransferGroup(optionsGroupType) ||
                plaidResolver.isBankAccountType(optionType) -> {
                runOnView {
                    it.onOptionWithAvailableInstrumentsSelected(
                        DepositFlowParams(
                            instrumentType = instrumentType,
                            optionType = optionType,
                            currencyId = currencyId,
                            amount = amount,
                            optionsGroupType = optionsGroupType
                        )
                    )
                }
            }
            else -> runOnView { it.onCloseRequested() }
        }
    }

    /**
     * Hides progress, then shows the plain content state when the mapped list is empty, or the
     * groups otherwise.
     */
    private fun renderOptionGroups(
        optionGroups: List<DepositOptionsGroupUiModel>
    ) {
        runOnView { it.hideProgress() }

        when (optionGroups.isEmpty()) {
            true -> runOnView { it.showContent() }
            else -> runOnView { it.showOptionGroups(optionGroups) }
        }
    }

    /**
     * Analytics only: reports the dashboard with all deposit options and the options of the chosen
     * group. It runs in its own coroutine, so its failure does not block navigation.
     */
    private fun postDepositOptionTypeSelected(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        launchWithDefaultErrorHandling {
            val listOfDepositOption = depositOptionsRepository.getAllDepositOptions()
            val depositOptionsGroup = depositOptionsRepository.getDepositOptionsByGroup(optionsGroupType)

            dashboardUsageEventInteractor.trackDashboardDisplayed(
                depositTileOptions = depositOptionsGroup,
                depositOptionsTypes = listOfDepositOption,
                optionsGroupType = optionsGroupType,
                amount = amount,
                currencyCode = currencyId
            )
        }
    }

    /**
     * Looks up the option for the group's provider type and reports the method-selected event. The
     * single tile entry is the upper-cased provider type string. No other state is changed here.
     */
    private fun postMethodSelectedResetDepositSession(
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyId: String
    ) {
        launchWithDefaultErrorHandling {
            val optionType = optionsGroupType.toProviderOptionType()
            val option = depositOptionsRepository.getDepositOption(optionType)
            val instrumentType: FundsSourceType = option.instrumentType

            depositMethodSelectedUsageEventInteractor.trackDepositMethodWithAmount(
                DepositMethodSelectedEventData(
                    optionsGroupType = optionsGroupType,
                    instrumentType = instrumentType,
                    paymentInstrument = option.type.toString(),
                    depositTileOptions = listOf(optionsGroupType.toProviderOptionType().toString().uppercase()),
                    amount = amount,
                    currencyCode = currencyId,
                )
            )
        }
    }

    /**
     * Persists the non-gambling card dismissal. Any error is swallowed, so the card may show again
     * on the next load.
     */
    private fun setGamblingCardDismissed() {
        launch {
            try {
                depositInfoCardsDataStore.setGamblingCardDismissed()
            } catch (ex: Throwable) {
                // Failures are ignored.
            }
        }
    }

    /**
     * Persists the Plaid card dismissal. Errors are ignored here too.
     */
    private fun setPlaidCardDismissed() {
        launch {
            try {
                depositInfoCardsDataStore.setPlaidCardDismissed()
            } catch (ex: Throwable) {
                // Failures are ignored.
            }
        }
    }

    /**
     * Reloads the option groups for the currency so later repository reads see fresh data. The
     * loaded result is discarded, and onReloaded runs only after the load returns without
     * throwing.
     */
    private fun reloadDepositOptionsAndRefreshDataInTheCache(currencyId: String, onReloaded: () -> Unit) {
        launchWithDefaultErrorHandling {
            depositOptionsRepository.loadDepositOptionGroups(currencyId, "")
            onReloaded()
        }
    }

    /**
     * Requests the KYC status and discards the result. Errors are ignored, so a failure never
     * reaches the screen.
     */
    private fun loadFreshKycStatus() {
        launch {
            try {
                kycSharedApi.getKycStatus()
            } catch (ex: Throwable) {
                // Failures are ignored.
            }
        }
    }

    /**
     * The card is shown only in a non-gambling-regulated setup where the user has not dismissed
     * it. The data store is not read when the config check is false.
     */
    private suspend fun shouldShowNonGamblingInfoCard(): Boolean {
        return when {
            !depositRemoteConfig.isNonGamblingRegulated() -> false
            else -> !depositInfoCardsDataStore.isGamblingCardDismissed()
        }
    }

    /**
     * The card is shown only when ACH or EFT is available and the card was not dismissed. The
     * dismissal flag is read only if one of them is available.
     */
    private suspend fun shouldShowPlaidPromoCard(): Boolean {
        return when {
            !isAchOrEftAvailable() -> false
            else -> !depositInfoCardsDataStore.isPlaidCardDismissed()
        }
    }
}
