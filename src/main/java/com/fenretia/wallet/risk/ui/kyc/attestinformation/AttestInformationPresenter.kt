/*
 * Loads the customer, SSN and country, fills the attestation form, validates it and submits the
 * SSN attestation. restoreSsn must run first: its coroutine ends in applyCustomerData, which
 * builds formValidator, seeds the initial values and makes the view attach its listeners. Later
 * view events write into the validator, whose combined state enables the submit button. onSubmit
 * sends the request, refreshes the cached consent entries and closes with success. onConfirmed and
 * onStartFlow cover leaving for the web page and coming back.
 */
package com.fenretia.wallet.risk.ui.kyc.attestinformation

import android.app.Activity
import android.content.Intent

import androidx.core.content.IntentCompat

import app.model.OccupationUiModel
import app.mvp.MvpPresenter
import app.util.TextMaskerImpl as TextMasker
import attest.model.AttestInformationUiModel as AttestInformation
import dispatchers.DispatchersProvider
import app.auth3.ModelProvider as PresenterFacade
import kyc3.SocialSecurityNumber
import listmapper.VerticalRoundedListMapper
import resources.R
import session.CountryRepository
import session.SessionStorage
import userprofile.UserProfileSharedApi

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.risk.data.network.model.attestinformation.request.SsnAttestationRequest
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.domain.repository.WalletLinksRepository
import com.fenretia.wallet.risk.utils.insertSeparators
import com.fenretia.wallet.risk.utils.removeSeparators
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.FlowFormValidator

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

import gartetor.view.RoundedListViewUiModel as GarteTorUiModel

/**
 * Contract the activity calls into. The third onSubmit parameter is named ssnAttestation in the
 * implementation, but both names carry the checkbox state.
 */
internal interface AttestInformationPresenter : MvpPresenter<AttestInformationView> {
    fun setSsnFocus(hasFocus: Boolean, ssnStr: String?)
    fun onConfirmed()
    fun setCertificationChecked(isChecked: Boolean)
    fun onActivityResult(resultCode: Int, data: Intent?)
    fun onStartFlow(isComingFromRestriction: Boolean, isComingFromWeb: Boolean)
    fun onSubmit(ssn: String, occupation: String, isCertificationChecked: Boolean)
    fun restoreSsn(savedSsn: String?)
    fun onOccupationClicked()
    fun onOccupationSelected()
    fun onSsnChanged(value: String?)
}

internal class AttestInformationPresenterImpl(
    private val userProfileSharedApi: UserProfileSharedApi,
    private val kycRepository: KycRepository,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: DispatchersProvider,
    private val ssnValidator: SsnValidator,
    private val maskTextUtils: TextMasker,
    private val walletLinksRepository: WalletLinksRepository,
    private val roundedListMapper: VerticalRoundedListMapper,
    presenterFacade: PresenterFacade,
) : BasePresenter<AttestInformationView>(presenterFacade),
    AttestInformationPresenter {

    /**
     * Assigned only in setupFlowValidator, which runs once restoreSsn has loaded its data; calling
     * updateSsnField, updateOccupationField or setCertificationChecked before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Declared as an extension so it can be called inside applyOnView blocks, where the view is
     * the receiver.
     */
    private fun AttestInformationView.applySsnValidity(isValid: Boolean) {
        if (isValid) {
            clearSsnError()
        } else {
            showSsnError()
        }
    }

    private fun updateSsnField(value: String?) {
        formValidator.setValue(R.id.attest_information_ssn, value)
    }

    private fun updateOccupationField(value: String?) {
        formValidator.setValue(R.id.attest_information_occupation_value, value)
    }

    /**
     * Wraps the formatted address as a single-row list for the view's rounded list.
     */
    private fun buildAddressItems(address: String): List<GarteTorUiModel> {
        return listOf(roundedListMapper.map(address))
    }

    /**
     * Either a missing profile or a missing primary address makes the cached customer unusable.
     */
    private fun isProfileIncomplete(customerComposite: CustomerComposite): Boolean {
        return customerComposite.profile == null || customerComposite.primaryAddress == null
    }

    // A previously entered SSN replaces the stored one, keeping its editable flag.
    private suspend fun loadSsn(savedSsn: String?): SocialSecurityNumber {
        // The !! throws when the repository returns no SSN, which ends the restoreSsn coroutine
        // before the form is filled.
        val ssn = kycRepository.getSocialSecurityNumber()!!
        return savedSsn?.let {
            // Separators are stripped and reinserted so a saved value in any separator layout
            // comes out in one format.
            ssn.copy(ssn = it.removeSeparators().insertSeparators(), isEditable = ssn.isEditable)
        } ?: ssn
    }

    // Uses the cached customer unless profile or address is missing, then refreshes the cache.
    private suspend fun loadUserProfile(): CustomerComposite {
        return sessionStorage.customer?.takeUnless(::isProfileIncomplete) ?: run {
            userProfileSharedApi.loadProfileAndConsent().also { sessionStorage.setCachedCustomer(it) }
        }
    }

    private fun createAttestationModel(
        customerComposite: CustomerComposite,
        socialSecurityNumber: String,
        country: Country,
    ): AttestInformation = with(customerComposite) {
        // Missing profile fields become empty strings. The mask is applied to the normalized SSN,
        // so masking always sees the same layout.
        AttestInformation(
            firstName = profile?.firstName.orEmpty(),
            lastName = profile?.lastName.orEmpty(),
            dateOfBirth = profile?.birthDate.orEmpty(),
            address = userProfileSharedApi.getFormattedAddress(primaryAddress, country),
            ssn = socialSecurityNumber,
            ssnMasked = maskTextUtils.mask(socialSecurityNumber.removeSeparators().insertSeparators()),
            occupation = profile?.occupation.orEmpty(),
        )
    }

    private fun applyCustomerData(
        customerComposite: CustomerComposite,
        socialSecurityNumber: SocialSecurityNumber,
        country: Country,
    ) = with(socialSecurityNumber) {
        val attestation = createAttestationModel(
            customerComposite = customerComposite,
            socialSecurityNumber = ssn,
            country = country,
        )
        // Must run before the two updates below, because they write into the formValidator it
        // creates.
        setupFlowValidator(isSsnEditable = isEditable)

        // Seeding the validator with the loaded values lets the submit button reflect them before
        // the user types. The checkbox value is set only by setCertificationChecked.
        updateSsnField(ssn)
        updateOccupationField(attestation.occupation)

        // setupListeners comes after showAttestInformation, so the listeners attach only once the
        // fields hold the loaded values.
        applyOnView {
            setSsnFieldEnabled(isEditable)
            showAttestInformation(attestation)
            setupListeners()
            showOccupations(buildAddressItems(attestation.address))
            hideLoading()
        }
    }

    // The SSN field is validated only when it can be edited.
    private fun setupFlowValidator(isSsnEditable: Boolean): FlowFormValidator.Builder {
        val builder = FlowFormValidator.Builder(dispatchersProvider.response())

        if (isSsnEditable) {
            builder.addValidatedField(
                fieldIdRes = R.id.attest_information_ssn,
                validator = { ssn: String -> ssnValidator.isValid(ssn) },
                validationCallback = { _, isValid ->
                    applyOnView { applySsnValidity(isValid) }
                }
            )
        }

        // Occupation must be non-empty and has no per-field callback.
        builder.addNonEmptyTextField(R.id.attest_information_occupation_value, null)

        // The checkbox passes only when true, so submit stays disabled until the certification is
        // ticked.
        builder.addValidatedField(
            R.id.attest_information_confirm_checkbox,
            validator = { isChecked: Boolean -> isChecked },
            validationCallback = null,
        )

        // Reassigned on every call, so a second call replaces the validator and starts another
        // collection of its state.
        formValidator = builder.build()

        // distinctUntilChanged forwards the state only when validity flips. For example, true,
        // true, false gives two view calls.
        launchFlow(
            formValidator.validationState
                .distinctUntilChanged()
                .onEach { isValid -> applyOnView { setNextButtonEnabled(isValid) } },
        )

        return builder
    }

    /**
     * With focus the raw SSN is shown for editing, and a null becomes an empty string; without
     * focus the value goes through maskTextUtils.mask.
     */
    override fun setSsnFocus(hasFocus: Boolean, ssnStr: String?) {
        if (hasFocus) {
            applyOnView { showMaskedSsn(ssnStr.orEmpty()) }
        } else {
            applyOnView { showMaskedSsn(maskTextUtils.mask(ssnStr)) }
        }
    }

    /**
     * markComingFromWeb runs before openUrl, so on return the activity's onStart passes
     * isComingFromWeb = true to onStartFlow.
     */
    override fun onConfirmed() {
        applyOnView { showLoading() }
        launchCoroutine {
            val link = walletLinksRepository.loadPersonalDetailsEditLink()
            applyOnView {
                hideLoading()
                markComingFromWeb()
                openUrl(link)
            }
        }
    }

    override fun setCertificationChecked(isChecked: Boolean) {
        formValidator.setValue(R.id.attest_information_confirm_checkbox, isChecked)
    }

    /**
     * Results other than OK are ignored. An OK result without an OccupationUiModel under
     * extra_item is tracked as an analytics event and returns early.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val occupation: OccupationUiModel = data?.let {
                IntentCompat.getParcelableExtra(it, "extra_item", OccupationUiModel::class.java)
            } ?: run {
                AnalyticsTracker.trackEvent(getAnalyticsTracker(), "occupation_no_occupation_returned")
                return
            }
            // The search can return before restoreSsn finishes, so the validator is written only
            // once it exists; the occupation is still shown.
            if (::formValidator.isInitialized) {
                updateOccupationField(occupation.name)
            }
            applyOnView {
                showOccupation(occupation)
            }
        }
    }

    override fun onStartFlow(isComingFromRestriction: Boolean, isComingFromWeb: Boolean) {
        // isComingFromRestriction receives the activity's customerVerified value; only both flags
        // true finishes the screen, and any other combination leaves it open.
        if (isComingFromWeb && isComingFromRestriction) {
            applyOnView {
                finishWithResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onSubmit(
        ssn: String,
        occupation: String,
        ssnAttestation: Boolean,
    ) {
        applyOnView { showLoading() }
        // Steps run in order: the request, then a fresh profile load whose consent entries replace
        // those of the cached customer, then close. With no cached customer, the profile load is
        // skipped.
        launchCoroutine {
            kycRepository.submitSsnAttestation(
                SsnAttestationRequest(
                    ssn = ssn.removeSeparators().insertSeparators(),
                    occupation = occupation,
                    ssnAttestation = ssnAttestation,
                ),
            )
            sessionStorage.customer?.apply {
                customerConsentEntries = userProfileSharedApi.loadProfileAndConsent().customerConsentEntries
            }

            applyOnView {
                hideLoading()
                closeWithSuccess()
            }
        }
    }

    override fun restoreSsn(savedSsn: String?) {
        applyOnView { showLoading() }
        launchCoroutine {
            val customer = loadUserProfile()
            // The customer is loaded first because the country id comes from its primary address;
            // a missing address yields an empty id. The SSN and country are then fetched in
            // parallel.
            val ssnDeferred = async { loadSsn(savedSsn) }
            val countryDeferred = async {
                countryRepository.fetchCountryById(customer.primaryAddress?.countryId.orEmpty())
            }
            val ssn = ssnDeferred.await()
            // A null country raises IllegalStateException, so applyCustomerData, which hides the
            // loading indicator, is not reached.
            val country = countryDeferred.await()
                ?: error("Country cannot be null")

            applyCustomerData(customer, ssn, country)
        }
    }

    // The occupation is picked in the occupation search, whose result comes back in onActivityResult.
    override fun onOccupationClicked() {
        applyOnView { launchTaldaVikForResult() }
    }

    // The address is changed on the web: the dialog asks first, and onConfirmed opens the page.
    override fun onOccupationSelected() {
        applyOnView { showExitDialog() }
    }

    override fun onSsnChanged(value: String?) {
        // Each text change reported by the activity's watcher goes into the validator, which
        // reruns the SSN check only when that field was registered as editable.
        updateSsnField(value)
    }
}
