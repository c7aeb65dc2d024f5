/*
 * Drives the send-money screen where the user picks a recipient from recent contacts, device
 * contacts, matched friends or a typed email or phone number. showCurrency starts the screen: it
 * builds the form validator, starts collecting it, and loads recents and disclaimers. A
 * contacts-permission grant triggers loadLocalContacts, which then starts loadFriends, and each
 * loader pushes its list to the view through updateContacts. A tapped contact or a valid typed
 * query becomes a Recipient that passes through kycSharedApi.verifyField and then
 * sendMoneyRepository.getOptions before the view's proceedWithRecipient is called. Phone entries
 * are accepted only when they begin with a dial prefix fetched from countryRepository.
 */
package com.fenretia.wallet.p2p.ui.send.recipient

import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.p2p.ui.common.adapter.ContactsAdapter
import com.fenretia.wallet.utils.FlowFormValidator
import session.CountryRepository
import session.SessionStorage
import consentparams.ContactItem
import app.p2p.di.RecipientContactsView
import activityresult.ResultProvider as ProviderDispatchers
import activityresult.ValidationUtils
import app.auth3.ModelProvider
import p2p.friends.ContactsMatcher
import p2p.friends.LoadFriendsInteractor
import kotlinx.coroutines.flow.onEach
import kyc.KycRepository2
import kyc2.KycNextStep
import kyc2.KycResult
import kyc2.TransferType
import navigation.NavigationFeatureGate
import app.p2p.repository.ContactsRepository
import app.p2p.repository.P2pEligibility
import app.p2p.repository.SendMoneyRepository
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient
import p2presources.R
import recipientsearch.RecipientSearch
import recipientsearch.normalizeEmail
import recipientsearch.normalizePhoneNumber

/**
 * Subclasses supply isLocalContactsEnabled and the view type. The presenter also serves as the
 * RecipientContactsView callback target and the RecipientSearch error callback, so most overrides
 * just forward to the view.
 */
abstract class SendMoneySelectRecipientPresenter<V : SendMoneySelectRecipientView>(
    private val presenterFacade: ModelProvider,
    private val countryRepository: CountryRepository,
    private val contactsRepository: ContactsRepository,
    private val sendMoneyRepository: SendMoneyRepository,
    private val moneyTransferSharedApi: NavigationFeatureGate,
    private val kycSharedApi: KycRepository2,
    private val loadFriendsInteractor: LoadFriendsInteractor,
    private val searchFriendsInLocalContactsInteractor: ContactsMatcher,
    sessionStorage: SessionStorage,
    private var p2pConfig: P2pEligibility,
    private val dispatchersProvider: ProviderDispatchers
) : BasePresenter<V>(presenterFacade),
    RecipientContactsView<V>, RecipientSearch.ErrorCallback {

    companion object {
        /**
         * Passed to FlowFormValidator.Builder together with the dispatcher in initFormValidator.
         * It is visible for tests.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 200L

        /**
         * A plus sign followed by 6 to 24 digits and nothing else. For example "+4915112345"
         * matches, while "015112345" or "+49 151" do not. It is applied after normalizePhoneNumber
         * in isValidRecipientPhone.
         */
        private val E164_PATTERN = Regex("^[+]\\d{6,24}$")
        /**
         * Optional plus, then 3 to 24 digits. handleQuery silently ignores anything that fails
         * this, so text like "abc" or "12" gets no phone error, while "0151234" passes here and
         * then gets the missing-plus error.
         */
        private val LOOSE_PHONE_PATTERN = Regex("^\\+?\\d{3,24}$")
    }

    /**
     * Assigned only in initFormValidator. onStartFormValidator and showContactsState read it, so
     * calling either before showCurrency throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Subclasses can read it, but only this class can reassign it. isOwnEmail and isOwnPhone read
     * the current value.
     */
    protected var sessionStorage: SessionStorage = sessionStorage
        private set

    /**
     * This value is passed to loadLocalContacts, picks the hint showCurrency shows, and decides
     * whether phone queries count as valid in isValidRecipientQuery.
     */
    abstract val isLocalContactsEnabled: Boolean

    override fun showErrorDialog(titleResId: Int, messageResId: Int) {
        applyOnView { showOkDialog(titleResId, messageResId) }
    }

    override fun showRetry() {
        applyOnView { scrollToTop() }
    }

    override fun initP2pConfig() {
        applyOnView {
            setFriendsFeatureEnabled(p2pConfig.isP2pAllowed())
            setUserVisibleToFriends(p2pConfig.isProfileP2pEnabled())
        }
    }

    override fun selectContactsTab() {
        applyOnView { showFriendsHint() }
    }

    /**
     * The dialog appears only if permission was granted, P2P is allowed and the profile is not yet
     * P2P-enabled. For example, allowed=true with profileEnabled=false shows it, and
     * profileEnabled=true shows nothing.
     */
    override fun setContactsPermissionResult(isContactsPermissionGranted: Boolean) {
        if (!isContactsPermissionGranted) return
        val isProfileEnabled = p2pConfig.isProfileP2pEnabled()
        val shouldUseP2P = p2pConfig.isP2pAllowed() && !isProfileEnabled
        if (!shouldUseP2P) return
        applyOnView { showMessageDialog() }
    }

    override fun showUnknownError(throwable: Throwable) {
        reportError(throwable)
    }

    /**
     * Progress is shown first, and the paths below hide it again once a KYC result, a country
     * check result or an error arrives.
     */
    override fun showContactInfo(contactInfo: ContactItem, currency: Currency) {
        applyOnView { showProgress() }

        when (contactInfo) {
            is ContactItem.LocalContact -> {
                trackAnalyticsEvent("send_money_contact_selected_all_contacts")
                // Only mobile-number local contacts go through the country-prefix check. Other
                // local contact types and recents go straight to selectContact.
                if (contactInfo.contact.type == Contact.ContactType.MOBILE_NUMBER) {
                    onLocalContactWithMobileNumberClicked(contactInfo, currency)
                } else {
                    selectContact(contactInfo, currency)
                }
            }
            is ContactItem.RecentContact -> {
                trackAnalyticsEvent("send_money_contact_selected_recent")
                selectContact(contactInfo, currency)
            }
        }
    }

    override fun onDismissed() {
        if (moneyTransferSharedApi.isFeatureEnabled()) {
            applyOnView { showSearchHint() }
        } else {
            showErrorDialog(ComponentsR.string.error, R.string.p2p_unknown_error)
        }
    }

    private fun trackAnalyticsEvent(eventName: String) {
        analyticsTracker.trackEvent(eventName)
    }

    private fun trackSelectRecipientScreen(additionalInformation: String) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .withName("send_money_contact_scr")
                .withAdditionalInformation(additionalInformation)
                .build()
        )
    }

    /**
     * Maps the two emptiness flags onto one of four screen labels, for example recents present and
     * no local contacts gives "no_local_contacts_recents".
     */
    private fun trackRecipientsState(isRecentRecipientsIsEmpty: Boolean, isLocalRecipientsEmpty: Boolean) {
        if (isRecentRecipientsIsEmpty) {
            trackRecipientsWithoutRecents(isLocalRecipientsEmpty)
        } else {
            trackRecipientsWithRecents(isLocalRecipientsEmpty)
        }
    }

    private fun trackRecipientsWithRecents(isLocalRecipientsEmpty: Boolean) {
        trackSelectRecipientScreen(
            if (isLocalRecipientsEmpty) "no_local_contacts_recents" else "local_contacts_recents"
        )
    }

    private fun trackRecipientsWithoutRecents(isLocalRecipientsEmpty: Boolean) {
        trackSelectRecipientScreen(
            if (isLocalRecipientsEmpty) "no_local_contacts_no_recents" else "local_contacts_no_recents"
        )
    }

    /**
     * On failure the view still receives an empty recents list, so it can render without waiting,
     * and the error is reported.
     */
    private fun loadRecentContacts() {
        launchInScope {
            runCatching { contactsRepository.loadRecentContacts() }
                .onSuccess { recentContacts ->
                    applyOnView { updateContacts(recentContacts = recentContacts) }
                }
                .onFailure { e ->
                    applyOnView { updateContacts(recentContacts = emptyList()) }
                    reportError(e)
                }
        }
    }

    /**
     * Friends are loaded only after local contacts succeed, because loadFriends matches against
     * that list. If this call fails, friends are never loaded from here.
     */
    private fun loadLocalContacts() {
        launchInScope {
            runCatching { contactsRepository.loadLocalContacts(isLocalContactsEnabled) }
                .onSuccess { localContacts ->
                    applyOnView { updateContacts(localContactsSourceList = localContacts) }
                    loadFriends(localContacts)
                }
                .onFailure { e ->
                    applyOnView { updateContacts(localContactsSourceList = emptyList()) }
                    reportError(e)
                }
        }
    }

    private fun loadFriends(localContactsSourceList: List<ContactItem.LocalContact>) {
        launchInScope {
            runCatching { loadFriendsInteractor.loadFriends(localContactsSourceList) }
                .onSuccess { friendsList ->
                    applyOnView { updateContacts(friendsSourceList = friendsList) }
                }
                .onFailure { e ->
                    applyOnView { updateContacts(friendsSourceList = emptyList()) }
                    reportError(e)
                }
        }
    }

    /**
     * A failure is only reported. The view gets no disclaimers call in that case.
     */
    private fun loadDisclaimers() {
        launchInScope {
            runCatching { contactsRepository.loadDisclaimers() }
                .onSuccess { disclaimers ->
                    applyOnView { showDisclaimers(disclaimers) }
                }
                .onFailure { e -> reportError(e) }
        }
    }

    /**
     * The number is normalized and must start with "+", so a number without one is rejected before
     * any network call. The country list is then fetched, and each dialPrefix becomes "+prefix".
     * For example, dialPrefix 44 gives "+44", which "+447700900123" matches. This is a plain
     * prefix match, so "+1" accepts any number that starts with +1.
     */
    private fun onLocalContactWithMobileNumberClicked(contact: ContactItem.LocalContact, currency: Currency) {
        val phone = normalizePhoneNumber(contact.contact.value)
        if (!phone.startsWith("+")) {
            applyOnView {
                hideProgress()
                showQueryError(R.string.p2p_enter_valid_phone_number)
            }
            return
        }
        launchInScope {
            runCatching { countryRepository.fetchCountries() }
                .map { countries ->
                    val allowedCountryCodes = countries.map { "+${it.dialPrefix}" }
                    allowedCountryCodes.any { phone.startsWith(it) }
                }
                .onSuccess { isAllowedCountry ->
                    if (isAllowedCountry) {
                        selectContact(contact, currency)
                    } else {
                        applyOnView {
                            hideProgress()
                            showCountryNotSupported()
                        }
                    }
                }
                .onFailure { e ->
                    applyOnView { hideProgress() }
                    reportError(e)
                }
        }
    }

    /**
     * isSelectedManually is false here, so checkOptions will not send the manual-selection
     * analytics event for tapped contacts.
     */
    private fun selectContact(contactInfo: ContactItem, currency: Currency) {
        loadAndProcessTransactionsRequirements(
            Recipient(
                contact = contactInfo.contact,
                name = contactInfo.name,
                currency = currency,
                isSelectedManually = false,
                photoUri = contactInfo.photoUri
            )
        )
    }

    /**
     * Calls verifyField with the P2P transfer type and the contact value. NONE or null continues
     * to checkOptions. PENDING stops with the KYC dialog. PROVIDE_KYC_DETAILS stores the recipient
     * on the view before showing the dialog, so showKycResult can resume with it. If verifyField
     * throws, the flow does not stop and goes on to checkOptions as if no KYC step were needed.
     */
    private fun loadAndProcessTransactionsRequirements(recipient: Recipient) {
        applyOnView { showProgress() }

        launchInScope {
            runCatching { kycSharedApi.verifyField(TransferType.P2P, recipient.contact.value) }
                .onSuccess { result ->
                    applyOnView { hideProgress() }
                    when (result) {
                        KycNextStep.NONE, null -> checkOptions(recipient)
                        KycNextStep.PENDING -> applyOnView { showKycRequiredDialog() }
                        KycNextStep.PROVIDE_KYC_DETAILS -> {
                            applyOnView { setSelectedRecipient(recipient) }
                            applyOnView { showMessageDialog() }
                        }
                    }
                }
                .onFailure { checkOptions(recipient) }
        }
    }

    /**
     * Each recent contact takes the photoUri of a local contact whose contact value is equal.
     * Unmatched recents are kept unchanged. If recentContacts is null, merged is null and is
     * passed on as such. The lookup is a linear search per recent.
     */
    private fun mergeRecentWithLocal(
        recentContacts: List<ContactItem.RecentContact>?,
        localContacts: List<ContactItem.LocalContact>?
    ) {
        val merged = recentContacts?.map { recent ->
            val contact = localContacts?.find { it.contact == recent.contact }
            contact?.let {
                recent.copy(photoUri = it.photoUri)
            } ?: recent
        }
        applyOnView { showRecentContacts(merged) }
    }

    /**
     * The options response itself is not used here. Success only gates proceeding, and the
     * currency code is passed for both currency arguments. Failure goes to onError, which hides
     * the progress shown earlier.
     */
    private fun checkOptions(recipient: Recipient) {
        launchInScope {
            runCatching {
                sendMoneyRepository.getOptions(
                    recipient.contact,
                    recipient.currency.code,
                    recipient.currency.code,
                    cacheResponseOnSuccess = true
                )
            }.onSuccess {
                if (recipient.isSelectedManually) {
                    trackAnalyticsEvent("send_money_contact_selected_manually")
                }
                applyOnView {
                    hideProgress()
                    proceedWithRecipient(recipient)
                }
            }.onFailure { e ->
                onError(e)
            }
        }
    }

    /**
     * Overrides must call super, otherwise the progress indicator stays visible after a failed
     * options request.
     */
    @CallSuper
    override fun onError(throwable: Throwable) {
        applyOnView { hideProgress() }
    }

    /**
     * The validator is built before onStartFormValidator collects its validationState, because the
     * lateinit field must already be set.
     */
    override fun showCurrency(currency: Currency) {
        initFormValidator(currency)
        onStartFormValidator()
        loadRecentContacts()
        loadDisclaimers()

        if (isLocalContactsEnabled) {
            applyOnView { showFriendsHint() }
        } else {
            applyOnView { showSearchHint() }
        }
    }

    /**
     * A null recipient is ignored. Otherwise the recipient runs through the same KYC and options
     * checks as a tapped contact.
     */
    override fun showSelectedRecipient(recipient: Recipient?) {
        recipient?.let { loadAndProcessTransactionsRequirements(recipient) }
    }

    /**
     * Reached from the validator only for queries that isValidRecipientQuery accepted. A phone
     * query is normalized and country-checked asynchronously. Anything else is taken as an email,
     * stored normalized as a manual recipient, and sending is enabled at once.
     */
    @VisibleForTesting
    fun searchRecipient(query: String, currency: Currency) {
        val isValidPhoneQuery = query.isValidRecipientPhone()

        if (isValidPhoneQuery) {
            val formattedQuery = normalizePhoneNumber(query)
            checkQueryForAllowedCountryCodes(formattedQuery, currency)
        } else {
            applyOnView {
                clearSearchError()
                setSendEnabled(true)
                setSelectedRecipient(
                    Recipient(
                        contact = Contact(normalizeEmail(query)),
                        currency = currency,
                        isSelectedManually = true
                    )
                )
            }
        }
    }

    /**
     * Registers the single field R.id.recipient_input with default "". Valid values go to
     * searchRecipient. Invalid or null values go to onQueryChanged, which only produces error
     * messages.
     */
    @VisibleForTesting
    fun initFormValidator(currency: Currency) {
        formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse(), DEBOUNCE_TIMEOUT)
            .addFieldWithDefault<String>(
                R.id.recipient_input,
                "",
                { isValidRecipientQuery(it) },
                { query, isValid ->
                    if (isValid && query != null) {
                        searchRecipient(query, currency)
                    } else {
                        onQueryChanged(query, currency)
                    }
                }
            )
            .build()
    }

    /**
     * Fetches countries and turns each dialPrefix into "+prefix". For example, with prefixes 49
     * and 33, the query "+33612345678" yields true. A fetch failure is only reported, so the send
     * state is left as it was.
     */
    private fun checkQueryForAllowedCountryCodes(query: String, currency: Currency) {
        launchInScope {
            runCatching { countryRepository.fetchCountries() }
                .map { countries ->
                    val allowedCountryCodes = countries.map { country ->
                        "+${country.dialPrefix}"
                    }
                    allowedCountryCodes.any { query.startsWith(it) }
                }
                .onSuccess { withPrefix -> searchRecipientQuery(withPrefix, query, currency) }
                .onFailure { e -> reportError(e) }
        }
    }

    /**
     * If the query matched a prefix, it becomes a manual recipient and sending is enabled.
     * Otherwise the not-supported error is shown and sending is disabled.
     */
    private fun searchRecipientQuery(startsWithCountryCode: Boolean, query: String, currency: Currency) {
        if (startsWithCountryCode) {
            applyOnView {
                clearSearchError()
                setSelectedRecipient(
                    Recipient(
                        contact = Contact(query),
                        currency = currency,
                        isSelectedManually = true
                    )
                )
                setSendEnabled(true)
            }
        } else {
            applyOnView {
                showQueryError(R.string.p2p_send_money_country_not_supported)
                setSendEnabled(false)
            }
        }
    }

    /**
     * A null query does nothing. An own-email match shows its error and then still reaches
     * handleQuery, but handleQuery stops at the loose phone pattern for email text, so only the
     * email message appears.
     */
    @VisibleForTesting
    fun onQueryChanged(query: String?, currency: Currency) {
        query?.let {
            if (it.isOwnEmail()) {
                applyOnView { showQueryError(R.string.p2p_send_money_recipient_own_phone_on_search_error) }
            }

            val formattedQuery = normalizePhoneNumber(it)
            handleQuery(formattedQuery, currency)
        }
    }

    /**
     * Both errors can be raised for the same query, in which case the own-phone message is set
     * last. hasError keeps the country lookup from running for any flagged query.
     */
    private fun handleQuery(query: String, currency: Currency) {
        if (!LOOSE_PHONE_PATTERN.matches(query)) return
        var hasError = false
        if (!query.startsWith("+")) {
            applyOnView { showQueryError(R.string.p2p_enter_valid_phone_number) }
            hasError = true
        }
        if (query.isOwnPhone()) {
            applyOnView { showQueryError(R.string.p2p_send_money_recipient_own_phone_on_search_error) }
            hasError = true
        }
        if (!hasError) {
            checkQueryForAllowedCountryCodes(query, currency)
        }
    }

    // Phone numbers are accepted only when local contacts are enabled; e-mails always.
    private fun isValidRecipientQuery(query: String?): Boolean =
        query != null && (isLocalContactsEnabled && query.isValidRecipientPhone() || query.isValidRecipientEmail())

    private fun String.isNotOwnEmail(): Boolean = !isOwnEmail()

    private fun String.isNotOwnPhone(): Boolean = !isOwnPhone()

    /**
     * Compares normalized forms. Without a stored session email the right side is null, so no
     * query counts as the user's own.
     */
    private fun String.isOwnEmail(): Boolean =
        normalizeEmail(this) == sessionStorage.email?.let { normalizeEmail(it) }

    /**
     * Same comparison for the session phone number. A missing number never matches.
     */
    private fun String.isOwnPhone(): Boolean =
        normalizePhoneNumber(this) == sessionStorage.getPhoneNumber()?.let { normalizePhoneNumber(it) }

    /**
     * Rejects the user's own address before the format check, so it is never treated as a valid
     * recipient.
     */
    private fun String.isValidRecipientEmail(): Boolean {
        val email = normalizeEmail(this)
        return email.isNotOwnEmail() && ValidationUtils.isValidEmail(email)
    }

    /**
     * An own number fails here even if it is well-formed. The validator then routes it to
     * onQueryChanged, where handleQuery shows the own-phone error.
     */
    private fun String.isValidRecipientPhone(): Boolean {
        val phone = normalizePhoneNumber(this)
        return phone.isNotOwnPhone() && E164_PATTERN.matches(phone)
    }

    /**
     * With permission, the view is updated and local contacts load asynchronously. Without it, the
     * view gets an empty local list right away.
     */
    override fun setContactsPermission(isContactsPermissionGranted: Boolean) {
        applyOnView { setContactsPermissionGranted(isContactsPermissionGranted) }
        if (isContactsPermissionGranted) {
            loadLocalContacts()
        } else {
            applyOnView { updateContacts(localContactsSourceList = emptyList()) }
        }
    }

    /**
     * Each validation state emitted by the validator toggles the send button.
     */
    fun onStartFormValidator() {
        launchFlow(formValidator.validationState.onEach { isValid ->
            applyOnView { setSendEnabled(isValid) }
        })
    }

    /**
     * Three outcomes. An empty screen hides the send button. No contacts plus either no
     * disclaimers or a non-empty query shows the send button with the no-results message, and
     * feeds the query into the validator so it is validated as a typed recipient. Every other
     * state hides the button.
     */
    override fun showContactsState(state: ContactsAdapter.FilteredContactsState) {
        applyOnView { setEmptyStateVisible(state.isScreenEmpty) }

        if (state.isScreenEmpty) {
            applyOnView {
                setSendButtonVisible(false)
                showNoResults(false, state.query)
            }
        } else if (state.hasNoContacts && (state.hasNoDisclaimers || state.query.isNotEmpty())) {
            applyOnView {
                setSendButtonVisible(true)
                showNoResults(true, state.query)
            }
            formValidator.setValue(
                R.id.recipient_input,
                state.query
            )
        } else {
            applyOnView {
                setSendButtonVisible(false)
                showNoResults(false, state.query)
            }
        }
    }

    override fun showMessage(messageResId: Int) {
        applyOnView { showErrorDialog(messageResId) }
    }

    override fun setContactsPermissionRequested(isContactsPermissionGranted: Boolean) {
        if (isContactsPermissionGranted) {
            applyOnView { showMessageDialog() }
        }
    }

    override fun showContacts() {
        applyOnView { startSendFlow() }
    }

    /**
     * Analytics are tracked first from the null-or-empty state of recents and local contacts.
     * Recents are then merged with local photos when both lists exist. When local contacts are
     * present, they are split into friend matches (shown as suggestions) and the rest (shown as
     * contacts).
     */
    override fun showContactSources(
        localContactsSourceList: List<ContactItem.LocalContact>?,
        friendsSourceList: List<Contact>,
        recentContacts: List<ContactItem.RecentContact>?,
        disclaimers: List<String>?
    ) {
        val isRecentsEmpty = recentContacts == null || recentContacts.isEmpty()
        val isLocalContactsEmpty = localContactsSourceList == null || localContactsSourceList.isEmpty()
        trackRecipientsState(isRecentsEmpty, isLocalContactsEmpty)

        if (recentContacts != null && localContactsSourceList != null) {
            mergeRecentWithLocal(recentContacts, localContactsSourceList)
        } else {
            applyOnView { showRecentContacts(recentContacts) }
        }
        applyOnView { setFriends(friendsSourceList) }
        applyOnView { setLocalContacts(localContactsSourceList) }

        // Without a local list the view receives null contacts and an empty suggestion list, so no
        // split is attempted.
        if (localContactsSourceList == null) {
            applyOnView {
                showContacts(localContactsSourceList)
                showSuggestedContacts(emptyList())
            }
        } else {
            searchFriendsInLocalContactsInteractor.splitMatchedContacts(
                localContactsSourceList, friendsSourceList,
                { contactsMatch ->
                    applyOnView { showSuggestedContacts(contactsMatch) }
                },
                { otherContacts ->
                    applyOnView { showContacts(otherContacts) }
                }
            )
        }
    }

    override fun showLoading() {
        applyOnView { showLoading() }
    }

    override fun hideLoading() {
        applyOnView { hideLoading() }
    }

    override fun showEmptyContacts() {
        applyOnView { setEmptyStateVisible(true) }
    }

    /**
     * All error reporting in this class goes through presenterFacade.
     */
    private fun reportError(throwable: Throwable) = presenterFacade.reportError(throwable)

    /**
     * A null recipient is ignored. Success or Pending re-runs the KYC and options checks for that
     * recipient, and other results do nothing.
     */
    override fun showKycResult(kycResult: KycResult, recipient: Recipient?) {
        recipient ?: return
        if (kycResult is KycResult.Success || kycResult is KycResult.Pending) {
            loadAndProcessTransactionsRequirements(recipient)
        }
    }
}
