/*
 * Runs the enrollment screen logic. It tracks each step through LoyaltyTrackingInteractor, chooses
 * the prompt variant from the stored phone number, opens the loyalty terms, and enrolls by
 * refreshing loyalty data in a coroutine. View calls go through BasePresenter.applyOnView.
 * Progress is shown before the request and hidden on success and on the two handled error types,
 * before the next screen or dialog appears.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import activityresult.CountryCodes as ResultParsing
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyDataException
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import legal.LegalDisclosure
import legal.LoyaltyDocumentType
import session.SessionStorage
import app.resources7.ResourceIds

internal class LoyaltyEnrollmentPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyRepo: LoyaltyRepository,
    private val sessionStorage: SessionStorage,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor,
    private val resources: Resources,
) : BasePresenter<EnrollmentView>(presenterFacade),
    EnrollmentPresenter {

    override fun init() {
        loyaltyTrackingInteractor.trackEnrollShown()
        // US territory numbers get the prompt with an unchecked checkbox, and all other numbers
        // get the checkboxless prompt.
        if (ResultParsing.isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView(::showUncheckedPrompt)
        } else {
            applyOnView(::showCheckboxlessPrompt)
        }
    }

    override fun onTermsClicked() {
        loyaltyTrackingInteractor.trackTermsTap()
        val agreementUrl = LegalDisclosure.LoyaltyDisclosure(LoyaltyDocumentType.TERMS)
        val title = resources.getString(ResourceIds.loyalty_enrollment_terms)
        // The terms title is resolved here with the presenter's Resources, before the view is
        // reached.
        applyOnView { openTerms(agreementUrl, title, this) }
    }

    override fun onEnrollClicked() {
        loyaltyTrackingInteractor.trackEnrollTap()
        applyOnView(::onEnrollStart)
        // runCatching captures exceptions from refreshLoyaltyData, so every failure is routed to
        // onError instead of escaping the coroutine.
        launch {
            runCatching {
                loyaltyRepo.refreshLoyaltyData()
            }
                .onSuccess {
                    applyOnView {
                        hideProgress()
                        openSuccessScreen()
                    }
                }.onFailure(::onError)
        }
    }

    /**
     * MemberAlreadyRegistered counts as a successful enrollment and takes the same
     * hide-progress-then-success path. GeneralFailure hides progress and shows the OK dialog. Any
     * other throwable goes to BasePresenter.onError.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is LoyaltyDataException.MemberAlreadyRegistered -> applyOnView(::onEnrollSuccess)
            is LoyaltyDataException.GeneralFailure -> applyOnView(::onEnrollDialog)
            else -> super.onError(throwable)
        }
    }

    private fun onEnrollSuccess(view: EnrollmentView) =
        with(view) {
            hideProgress()
            openSuccessScreen()
        }

    private fun onEnrollDialog(view: EnrollmentView) =
        with(view) {
            hideProgress()
            showOkDialog()
        }

    private fun openTerms(
        agreementUrl: LegalDisclosure.LoyaltyDisclosure,
        title: String,
        view: EnrollmentView,
    ) {
        view.openAgreement(agreementUrl, title)
    }

    private fun showUncheckedPrompt(view: EnrollmentView) {
        view.showEnrollUnchecked()
    }

    private fun showCheckboxlessPrompt(view: EnrollmentView) {
        view.showCheckboxlessEnrollment()
    }

    private fun onEnrollStart(view: EnrollmentView) {
        view.showProgress()
    }
}
