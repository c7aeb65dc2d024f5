package com.fenretia.wallet.risk.ui.kyc.attestinformation

import android.app.Activity
import android.content.Intent

import androidx.core.content.IntentCompat

import app.model.OccupationUiModel
import app.util.TextMasker
import attest.model.AttestInformation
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
import com.fenretia.wallet.risk.utils.SsnFormatter
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.FlowFormValidator

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

import app.balance3.GarteTorUiModel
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
     * Assigned only in setupFlowValidator, which runs once init has loaded its data; calling
     * updateSsnField, updateOccupationField or onSsnCheckboxChanged before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    private fun AttestInformationView.applySsnValidity(isValid: Boolean) {
        if (isValid) {
            hideSsnError()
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

    private fun buildAddressItems(address: String): List<GarteTorUiModel> {
        return listOf(roundedListMapper.map(address))
    }

    private fun isProfileIncomplete(customerComposite: CustomerComposite): Boolean {
        return customerComposite.profile == null || customerComposite.primaryAddress == null
    }

    // A previously entered SSN replaces the stored one, keeping its editable flag.
    private suspend fun loadSsn(savedSsn: String?): SocialSecurityNumber {
        val ssn = kycRepository.getSocialSecurityNumber()
        return savedSsn?.let {
            ssn.copy(ssn = SsnFormatter.normalize(it), editable = ssn.editable)
        } ?: ssn
    }

    // Uses the cached customer unless profile or address is missing, then refreshes the cache.
    private suspend fun loadUserProfile(): CustomerComposite {
        return sessionStorage.getCustomer()?.takeUnless(::isProfileIncomplete) ?: run {
            // The fetched customer replaces the cache, so later calls take the cached path.
            userProfileSharedApi.fetchCustomer().also { sessionStorage.cachedCustomer = it }
        }
    }

    private fun createAttestationModel(
        customerComposite: CustomerComposite,
        socialSecurityNumber: String,
        country: Country,
    ): AttestInformation = with(customerComposite) {
        AttestInformation(
            firstName = profile?.firstName.orEmpty(),
            lastName = profile?.lastName.orEmpty(),
            dob = profile?.birthDate.orEmpty(),
            address = userProfileSharedApi.formatAddress(primaryAddress, country),
            ssn = socialSecurityNumber,
            maskedSsn = maskTextUtils.mask(SsnFormatter.format(socialSecurityNumber)),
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
        // The validator has to be built before the two updates below, because they write into it
        // and it decides whether the SSN field has a rule at all.
        setupFlowValidator(isSsnEditable = editable)

        updateSsnField(ssn)
        updateOccupationField(attestation.occupation)

        applyOnView {
            setSsnEditable(editable)
            showAttestInformation(attestation)
            showAddressItems(buildAddressItems(attestation.address))
            showContent()
            hideLoading()
        }
    }

    // The SSN field is validated only when it can be edited.
    private fun setupFlowValidator(isSsnEditable: Boolean): FlowFormValidator.Builder {
        val builder = FlowFormValidator.Builder(dispatchersProvider.response)

        if (isSsnEditable) {
            builder.addValidatedField(
                viewId = R.id.attest_information_ssn,
                rule = { ssn -> ssnValidator.isValid(ssn) },
                onResultChanged = { _, isValid ->
                    applyOnView { applySsnValidity(isValid) }
                }
            )
        }

        // When the SSN is not editable, the confirm button depends only on a non-empty occupation
        // and a checked box.
        builder.addNonEmptyTextField(R.id.attest_information_occupation_value, null)

        builder.addValidatedField(
            R.id.attest_information_confirm_checkbox,
            rule = { it == true },
            onResultChanged = null,
        )

        formValidator = builder.build()

        launchFlow(
            formValidator.validationState
                .distinctUntilChanged()
                .onEach { isValid -> applyOnView { setConfirmButtonEnabled(isValid) } },
        )

        return builder
    }

    override fun onSsnFocusChanged(hasFocus: Boolean, ssnStr: String?) {
        if (hasFocus) {
            applyOnView { showUnmaskedSsn() }
        } else {
            // The mask is built from the text passed in, so edits made while focused are
            // reflected.
            applyOnView { showMaskedSsn(maskTextUtils.mask(ssnStr)) }
        }
    }

    override fun onGoToWebClicked() {
        applyOnView { showLoading() }
        launchCoroutine {
            val link = walletLinksRepository.loadPersonalDetailsEditLink()
            applyOnView {
                // Loading is hidden before the redirect starts.
                hideLoading()
                prepareWebRedirect()
                openWebLink(link)
            }
        }
    }

    override fun onSsnCheckboxChanged(isChecked: Boolean) {
        formValidator.setValue(R.id.attest_information_confirm_checkbox, isChecked)
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        // Any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            val occupation: OccupationUiModel = data?.let {
                IntentCompat.getParcelableExtra(it, "extra_item", OccupationUiModel::class.java)
            } ?: run {
                AnalyticsTracker.trackEvent(getEventTracker(), "occupation_no_occupation_returned")
                // With no returned occupation, the event is tracked and the occupation field keeps
                // its previous value.
                return
            }
            updateOccupationField(occupation.occupationName)
            applyOnView {
                showOccupation(occupation)
            }
        }
    }

    override fun onRestrictionResult(isComingFromRestriction: Boolean, isComingFromWeb: Boolean) {
        // The screen finishes only when both flags are true.
        if (isComingFromWeb && isComingFromRestriction) {
            applyOnView {
                finishWithResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onConfirmButtonClick(
        ssn: String,
        occupation: String,
        ssnAttestation: Boolean,
    ) {
        applyOnView { showLoading() }
        launchCoroutine {
            kycRepository.submitSsnAttestation(
                SsnAttestationRequest(
                    ssn = SsnFormatter.normalize(ssn),
                    occupation = occupation,
                    ssnAttestation = ssnAttestation,
                ),
            )
            // Only the consent entries are refreshed, and only when a customer is cached; without
            // one, nothing is fetched.
            sessionStorage.getCustomer()?.apply {
                customerConsentEntries = userProfileSharedApi.fetchCustomer().customerConsentEntries
            }

            applyOnView {
                hideLoading()
                showAttestationConfirmed()
            }
        }
    }

    override fun init(savedSsn: String?) {
        applyOnView { showLoading() }
        launchCoroutine {
            // The customer is loaded first because the country lookup needs its primary address;
            // the SSN and the country are then fetched concurrently.
            val customer = loadUserProfile()
            val ssnDeferred = async { loadSsn(savedSsn) }
            val countryDeferred = async {
                // With no primary address the lookup gets an empty id.
                countryRepository.fetchCountryById(customer.primaryAddress?.countryId.orEmpty())
            }
            val ssn = ssnDeferred.await()
            // A null country fails the whole load with IllegalStateException, so the loading state
            // is never cleared here.
            val country = countryDeferred.await()
                ?: error("Country cannot be null")

            applyCustomerData(customer, ssn, country)
        }
    }

    override fun onBackClicked() {
        applyOnView { navigateBack() }
    }

    override fun onCloseClicked() {
        applyOnView { closeScreen() }
    }

    override fun onSsnChanged(value: String?) {
        updateSsnField(value)
    }
}
