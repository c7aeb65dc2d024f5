/*
 * Drives the FAQ categories screen: init shows a loader, then in a coroutine clears the
 * repository, loads the categories and passes them to showCategories. That method hides the
 * loader, records a landing event and updates the list, while onCloseClicked only asks the view to
 * close.
 */
package com.fenretia.wallet.contactus.ui.faq

import com.fenretia.wallet.business.events.model.FAQEventSource
import com.fenretia.wallet.business.events.model.FAQHomePageLanding
import com.fenretia.wallet.contactus.ui.faq.browse.BrowseTopicsPresenter
import contract.FaqCategoriesContract
import contract.FaqCategoriesView
import kotlinx.coroutines.coroutineScope
import mapper.FaqCategoriesMapper
import model.FaqCategory
import app.auth3.ModelProvider as PresenterFacade
import repository.FaqRepository

class FaqCategoriesPresenter(
    faqRepository: FaqRepository,
    presenterFacade: PresenterFacade,
    faqCategoriesMapper: FaqCategoriesMapper
) : BrowseTopicsPresenter<FaqCategoriesView>(
    presenterFacade,
    faqRepository,
    faqCategoriesMapper
), FaqCategoriesContract {

    companion object

    override fun onCloseClicked() {
        applyOnView { close() }
    }

    override fun init() {
        applyOnView { showLoading() }
        launchInScope {
            coroutineScope {
                // Clearing runs first in the same coroutine, so it finishes before loadCategories
                // starts.
                faqRepository.clear()
                val categories = loadCategories()
                showCategories(categories)
            }
        }
    }

    private fun showCategories(categories: List<FaqCategory>) {
        applyOnView { hideLoading() }
        sendLandingEvent(categories)
        updateCategoryList(categories)
    }

    /**
     * Titles and ids come from the same list in the same order, so index i of each describes one
     * category.
     */
    private fun sendLandingEvent(categories: List<FaqCategory>) {
        usageTracker.track(
            FAQHomePageLanding(
                FAQEventSource.USER_PROFILE,
                "",
                categories.map { it.title },
                categories.map { it.id.toInt() },
                emptyList(),
                emptyList()
            )
        )
    }
}
