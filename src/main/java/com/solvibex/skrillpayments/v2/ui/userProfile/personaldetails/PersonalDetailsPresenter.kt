/*
 * Loads the customer's profile and turns it into the personal details view state. It fetches the
 * customer with the emails, primary address, mobile number and profile parts, then loads the
 * country of the primary address and maps both into a UI model. Results reach the view on the main
 * thread. A separate gate built from remote config and the session decides whether the header
 * shows a level or a KYC chip.
 */
package com.solvibex.skrillpayments.v2.ui.userProfile.personaldetails

import com.solvibex.skrillpayments.l.PinFormatter
import session.CountryRepository
import com.solvibex.skrillpayments.m.e.g.RemoteConfigRepository
import com.solvibex.skrillpayments.m.e.g.UserProfileRepository
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite
import com.solvibex.skrillpayments.v2.data.model.me.PrimaryAddress
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalDetailsPresenter(
    tracker: Tracker,
    private val userProfileRepository: UserProfileRepository,
    private val countryRepository: CountryRepository,
    private val personalDetailsUiMapper: PersonalDetailsUiMapper,
    private val sessionStorage: SessionStorage,
    private val remoteConfigRepository: RemoteConfigRepository
) : BasePresenter<PersonalDetailsView>(tracker),
    PersonalDetailsPresenterContract {

    /**
     * Exactly one header setup runs: the level when the gate is on, otherwise the KYC chip taken
     * from the intent.
     */
    override fun updateVisibility() {
        if (isFeatureEnabled) {
            withView {
                setCurrentLevel()
            }
        } else {
            withView {
                applyKycStatusFromIntent()
            }
        }
    }

    /**
     * Recomputed on every read, and PinFormatter decides how the three flags combine.
     */
    private val isFeatureEnabled: Boolean
        get() = PinFormatter.isPinFeatureEnabled(
            remoteConfigRepository.isPinEnabled(),
            remoteConfigRepository.isPinFeatureFlag(),
            sessionStorage.hasPinSession()
        )

    override fun loadProfile() {
        withView {
            showLoading()
        }

        // Both repository calls and the mapping run on the io scheduler, and success or
        // handleError runs on the main thread. The subscription is handed to addDisposable.
        addDisposable(
            userProfileRepository
                .loadCustomer("emails", "primary-address", "mobile-number", "profile")
                .flatMap(this::loadUiModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadProfileSuccess, this::handleError)
        )
    }

    /**
     * Because this runs through flatMap, the country request starts only after the customer
     * arrives. It uses the country id of the primary address and gives the mapper the composite
     * and the country together.
     */
    private fun loadUiModel(customerComposite: CustomerComposite): Single<PersonalDetailsUiModel> {
        val primaryAddress: PrimaryAddress = customerComposite.primaryAddress

        return countryRepository
            .loadCountry(primaryAddress.countryId)
            .map { country ->
                personalDetailsUiMapper.toUiModel(customerComposite, country)
            }
    }

    private fun onLoadProfileSuccess(uiModel: PersonalDetailsUiModel) {
        withView {
            showCustomerHeader(uiModel.fullName, uiModel.customerId)
            showUserDetails(uiModel)
        }

        if (uiModel.phoneNumber.isNotEmpty())
            withView { showPhoneNumber() }

        // Content is shown last, once the header, details and phone rows are filled.
        withView {
            showContent()
        }
    }

    override fun onLoginClicked() {
        withView {
            openLoginPage()
        }
    }
}
