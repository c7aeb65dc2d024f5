/*
 * Drives a help center screen that either shows only FAQ categories or shows FAQ categories
 * together with an additional support section, depending on the remote config help center flag.
 * init shows loading, sets the title and picks the load path. Each load runs in a coroutine and
 * ends by pushing results to the view through applyOnView. The additional support section can also
 * be reloaded on its own. Every time FAQ categories reach the view, a landing event is tracked,
 * and a failed VIP lookup counts as a non-VIP user.
 */
package com.fenretia.wallet.contactus.ui.helpcenter

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQEventSource
import com.fenretia.wallet.business.events.model.FAQHomePageLanding
import com.fenretia.wallet.contactus.domain.repository.ContactUsRemoteConfig
import com.fenretia.wallet.contactus.domain.repository.FaqRepository
import com.fenretia.wallet.contactus.domain.repository.MyCasesRepository
import com.fenretia.wallet.contactus.ui.faq.mapper.FaqCategoriesMapper
import com.fenretia.wallet.contactus.ui.helpcenter.mapper.AdditionalSupportUiModelMapper
import vip.UserVipInfoInteractor
import app.auth3.ModelProvider as PresenterFacade
import faqmodel.FaqCategory
import contract.HelpCenterContract
import contract.HelpCenterView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class HelpCenterPresenter(
    presenterFacade: PresenterFacade,
    private val faqRepository: FaqRepository,
    private val faqCategoriesMapper: FaqCategoriesMapper,
    private val contactUsRemoteConfig: ContactUsRemoteConfig,
    private val myCasesRepository: MyCasesRepository,
    private val additionalSupportUiModelMapper: AdditionalSupportUiModelMapper,
    private val userVipInfoInteractor: UserVipInfoInteractor
) : BasePresenter<HelpCenterView>(presenterFacade), HelpCenterContract {
    override fun onCloseClicked() {
        applyOnView { close() }
    }

    /**
     * Nothing happens when the flag is false. When it is true, setSupportLoading(false) is
     * requested right after updateAdditionalSupportSection returns, which is once the reload has
     * been launched.
     */
    override fun onAdditionalSupportUpdate(shouldUpdateAdditionalSupport: Boolean) {
        if (shouldUpdateAdditionalSupport) {
            updateAdditionalSupportSection()
            applyOnView { setSupportLoading(false) }
        }
    }

    /**
     * The title is refreshed only when the back stack count is exactly zero, so any other count
     * leaves the current title unchanged.
     */
    override fun onBackStackChanged(backStackEntryCount: Int) {
        if (backStackEntryCount == 0) {
            updateTitle()
        }
    }

    /**
     * Loading is shown before either load path starts. The config flag is read separately here and
     * again inside updateTitle.
     */
    override fun init() {
        applyOnView { showLoading() }
        updateTitle()
        if (contactUsRemoteConfig.isHelpCenterEnabled()) {
            loadHelpCenterData()
        } else {
            loadFaqCategories()
        }
    }

    /**
     * When the help center is enabled, a contact click resets the view instead of opening contact
     * support.
     */
    override fun onContactClicked() {
        if (contactUsRemoteConfig.isHelpCenterEnabled()) {
            applyOnView { resetView() }
        } else {
            applyOnView { showContactSupport() }
        }
    }

    /**
     * If the fetch fails, the error goes to handleError and the mapper receives null. The view
     * still gets a model and hides loading. The VIP check runs only after the fetch has finished.
     */
    fun updateAdditionalSupportSection() {
        applyOnView { showLoading() }
        launchCoroutine {
            val additionalSupport = try {
                myCasesRepository.getAdditionalSupport()
            } catch (throwable: Throwable) {
                handleError(throwable)
                null
            }
            val additionalSupportModel = additionalSupportUiModelMapper.map(additionalSupport)
            val isUserVip = checkIsUserVip()
            applyOnView {
                hideLoading()
                showAdditionalSupport(
                    isUserVip = isUserVip,
                    additionalSupportModel = additionalSupportModel
                )
            }
        }
    }

    // Any failure while resolving the VIP status is treated as a non-VIP user.
    private suspend fun checkIsUserVip(): Boolean {
        return try {
            userVipInfoInteractor.isUserVip()
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * An exception from reset, the fetch or the mapping ends the block. Loading is then not hidden
     * here and no landing event is tracked.
     */
    private fun loadFaqCategories() {
        launchCoroutineWithErrorHandling {
            faqRepository.reset()
            val faqCategories = faqCategoriesMapper.map(faqRepository.getFaqCategories())
            applyOnView {
                hideLoading()
                showFaqCategories(faqCategories)
            }
            trackFaqHomePageLanding(faqCategories)
        }
    }

    private fun loadHelpCenterData() {
        launchCoroutine {
            coroutineScope {
                // reset is called before either parallel fetch starts.
                faqRepository.reset()

                // Categories and additional support are loaded in parallel; a failure of either yields null.
                val faqCategories = async {
                    try {
                        faqRepository.getFaqCategories()
                    } catch (throwable: Throwable) {
                        handleError(throwable)
                        null
                    }
                }

                val additionalSupport = async {
                    try {
                        myCasesRepository.getAdditionalSupport()
                    } catch (throwable: Throwable) {
                        handleError(throwable)
                        null
                    }
                }

                val loadedFaqCategories = faqCategories.await()
                val loadedAdditionalSupport = additionalSupport.await()
                val additionalSupportModel = additionalSupportUiModelMapper.map(loadedAdditionalSupport)
                // If categories are null, mapping is skipped, and further down the category list
                // and the tracking are skipped too. Additional support is still shown, mapped from
                // whatever was loaded, including null.
                val mappedFaqCategories = loadedFaqCategories?.let { faqCategoriesMapper.map(it) }
                // VIP status is looked up only after both fetches have completed.
                val isUserVip = checkIsUserVip()

                applyOnView {
                    hideLoading()
                    if (mappedFaqCategories != null) {
                        showFaqCategories(mappedFaqCategories)

                        // The landing event is sent from inside the applyOnView block, so it is
                        // tracked only when that block runs and the categories are non-null.
                        trackFaqHomePageLanding(mappedFaqCategories)
                    }
                    showAdditionalSupport(
                        isUserVip = isUserVip,
                        additionalSupportModel = additionalSupportModel
                    )
                }
            }
        }
    }

    /**
     * Uses the same flag as init, so the title always matches the chosen load path at the moment
     * it is read.
     */
    private fun updateTitle() {
        val title = if (contactUsRemoteConfig.isHelpCenterEnabled()) {
            resources.Strings.help_center_title
        } else {
            resources.Strings.faq_title
        }
        applyOnView {
            setTitle(title)
        }
    }

    private fun trackFaqHomePageLanding(
        faqCategories: List<FaqCategory>,
    ) {
        // Titles and ids are built in the same order. For example, categories with titles A and B
        // and ids 3 and 7 give categories [A, B] and categoriesIds [3, 7].
        val categoriesList = faqCategories.map { it.title }
        val categoriesIds = faqCategories.map { it.id.toInt() }
        getEventTracker().track(
            FAQHomePageLanding(
                source = FAQEventSource.USER_PROFILE,
                searchTerm = EMPTY_STRING,
                categories = categoriesList,
                categoriesIds = categoriesIds,
                articles = emptyList(),
                articlesId = emptyList()
            )
        )
    }

    companion object {
        /**
         * Passed as the searchTerm of the landing event and exposed for tests to compare against.
         */
        @VisibleForTesting
        const val EMPTY_STRING = ""
    }
}
