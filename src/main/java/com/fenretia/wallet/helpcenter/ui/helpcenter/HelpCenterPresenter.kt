/*
 * Drives a help screen that shows either plain FAQ categories or a fuller help center, depending
 * on a remote config switch. `init` picks the title and the loading path. The help-center path
 * fetches FAQ categories and additional support concurrently, then asks whether the user is VIP
 * before handing everything to the view in one update. The additional support section can also be
 * reloaded on its own. All view calls go through `runOnView`, and each successful load path ends
 * by hiding the progress shown at its start.
 */
package com.fenretia.wallet.helpcenter.ui.helpcenter

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQEventSource
import com.fenretia.wallet.business.events.model.FAQHomePageLanding
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.helpcenter.domain.repository.MyCasesRepository
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqCategoriesMapper
import com.fenretia.wallet.helpcenter.ui.helpcenter.mapper.AdditionalSupportUiModelMapper
import app.auth3.ModelProvider
import app.faq.model.FaqCategory
import helpcenter.faq.FaqCategoriesUiModel
import app.helpcenter.FaqView
import app.helpcenter.SupportHostContract
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.resourceids.ContactUsStrings
import faq.UserVipInfoInteractor

/**
 * The remote config switch is read again at each use, so the title, back behaviour and loading
 * path all follow its current value.
 */
internal class HelpCenterPresenter(
    presenterFacade: ModelProvider,
    private val faqRepository: FaqRepository,
    private val faqCategoriesMapper: FaqCategoriesMapper,
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig,
    private val myCasesRepository: MyCasesRepository,
    private val additionalSupportUiModelMapper: AdditionalSupportUiModelMapper,
    private val userVipInfoInteractor: UserVipInfoInteractor
) : BasePresenter<FaqView>(presenterFacade), SupportHostContract {

    override fun close() {
        runOnView { close() }
    }

    /**
     * Retry after an error dialog: loads the screen again.
     */
    override fun showContent() {
        init()
    }

    override fun updateAdditionalSupport(shouldUpdateAdditionalSupport: Boolean) {
        // The view's flag is reset to false after the reload starts, so a later call with the same
        // request does not trigger the reload again.
        if (shouldUpdateAdditionalSupport) {
            updateAdditionalSupportSection()
            runOnView { updateAdditionalSupport(false) }
        }
    }

    override fun onBackStackChanged(backStackEntryCount: Int) {
        // A count of zero means the user is back at the root screen, so the title is set again
        // from the current config.
        if (backStackEntryCount == 0) {
            updateTitle()
        }
    }

    override fun onBackPressed() {
        // With the help center enabled, back hides the FAQ content instead of closing the screen.
        if (helpCenterRemoteConfig.isContactUsHelpCenterEnabled()) {
            runOnView { hideFaqs() }
        } else {
            runOnView { close() }
        }
    }

    override fun init() {
        runOnView { showProgress() }
        updateTitle()

        if (helpCenterRemoteConfig.isContactUsHelpCenterEnabled()) {
            loadHelpCenterData()
        } else {
            loadFaqCategories()
        }
    }

    private fun loadFaqCategories() {
        launch {
            val faqCategories: List<FaqCategory> = try {
                // The cache is cleared before loading, so each init or retry fetches categories
                // again.
                faqRepository.clearCache()
                faqRepository.loadCategories()
            } catch (throwable: Throwable) {
                onError(throwable)
                // On failure, `onError` is called and nothing is mapped, shown or tracked.
                return@launch
            }

            val faqCategoriesUiModels = faqCategoriesMapper.mapCategories(faqCategories)
            runOnView {
                hideProgress()
                showFaqCategories(faqCategoriesUiModels)
            }
            trackFaqCategories(faqCategoriesUiModels)
        }
    }

    private fun loadHelpCenterData() {
        launch {
            // Each `async` catches its own failure and returns null, so one failing request does
            // not cancel the other inside this scope. If both fail, `onError` runs twice.
            coroutineScope {
                faqRepository.clearCache()

                val faqCategories = async {
                    try {
                        faqRepository.loadCategories()
                    } catch (throwable: Throwable) {
                        onError(throwable)
                        null
                    }
                }

                val additionalSupport = async {
                    try {
                        myCasesRepository.getAdditionalSupport()
                    } catch (throwable: Throwable) {
                        onError(throwable)
                        null
                    }
                }

                val categories = faqCategories.await()

                // The mapper also handles a missing additional support result
                val additionalSupportUiModel = additionalSupportUiModelMapper.map(additionalSupport.await())

                val faqCategoriesUiModels = categories
                    ?.let { faqCategoriesMapper.mapCategories(it) }

                // The VIP lookup runs only after both requests finish. Any failure counts as not
                // VIP.
                val isUserVip = checkIsUserVip()

                runOnView {
                    hideProgress()

                    // Categories are shown and tracked only when loaded, while additional support
                    // is shown even when its request failed.
                    faqCategoriesUiModels?.let {
                        showFaqCategories(it)
                        trackFaqCategories(it)
                    }

                    showAdditionalSupport(isUserVip, additionalSupportUiModel)
                }
            }
        }
    }

    private suspend fun checkIsUserVip(): Boolean {
        return runCatching { userVipInfoInteractor.isUserVip() }
            .getOrDefault(false)
    }

    private fun updateTitle() {
        val title = if (helpCenterRemoteConfig.isContactUsHelpCenterEnabled()) {
            ContactUsStrings.helpCenterTitle
        } else {
            ContactUsStrings.faqTitle
        }
        runOnView { setTitle(title) }
    }

    private fun trackFaqCategories(faqCategories: List<FaqCategoriesUiModel>) {
        // Names and ids are taken from the same list in the same order. Each id is converted with
        // `toInt()`.
        analyticsTracker.trackEvent(
            FAQHomePageLanding(
                FAQEventSource.USER_PROFILE,
                EMPTY_STRING,
                faqCategories.map { it.name },
                faqCategories.map { it.id.toInt() },
                emptyList(),
                emptyList()
            )
        )
    }

    /**
     * Unlike the help center load, a failed request here still ends by hiding progress and showing
     * the mapped null result.
     */
    fun updateAdditionalSupportSection() {
        runOnView { showProgress() }

        launch {
            val mycases = try {
                myCasesRepository.getAdditionalSupport()
            } catch (throwable: Throwable) {
                onError(throwable)
                null
            }
            val uiModel = additionalSupportUiModelMapper.map(mycases)
            val isUserVip = checkIsUserVip()

            runOnView {
                hideProgress()
                showAdditionalSupport(isUserVip, uiModel)
            }
        }
    }

    companion object {
        /**
         * This is kept visible so tests can match the second argument of the tracked event.
         */
        @VisibleForTesting
        const val EMPTY_STRING = ""
    }
}
