/*
 * Drives the educational screen by supplying the fixed page list and handling skip and turn-on
 * actions. Turn-on shows progress and sends showToOtherUsers=true to the profile preferences.
 * After that call returns, it mirrors the flag into the cached session customer, then hides
 * progress and closes the screen.
 */
package com.fenretia.wallet.p2p.ui.send.educational

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.p2p.ui.send.educational.adapter.EducationalPageData
import session.SessionStorage
import util.PairFactory
import userprofile.UserProfileSharedApi

class SendMoneyFriendsEducationalPresenter(
    private val userProfileRepository: UserProfileSharedApi,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider
) : BasePresenter<SendMoneyFriendsEducationalView>(presenterFacade),
    SendMoneyFriendsEducationalPresenterContract {

    companion object {}

    override fun loadPages() {
        applyOnView { showEducationalPages(EducationalPageData.createEducationalPages()) }
    }

    override fun onTurnOnBtnClicked() {
        applyOnView { showProgress() }
        val request = mapOf(PairFactory.create("showToOtherUsers", true))
        // applyShowToOtherUsers is reached only if updatePreferences returns without throwing; on
        // failure, error handling is left to launchWithDefaultErrorHandling.
        launchWithDefaultErrorHandling {
            userProfileRepository.updatePreferences(request)
            applyShowToOtherUsers()
        }
    }

    override fun onSkipClicked() {
        applyOnView { closeScreen() }
    }

    private fun applyShowToOtherUsers() {
        // If there is no cached customer or it has no profileSettings, the cache stays unchanged,
        // but the screen still closes.
        sessionStorage.customer?.apply {
            profileSettings = profileSettings?.copy(showToOtherUsers = true)
        }
        applyOnView {
            hideProgress()
            closeScreen()
        }
    }
}
