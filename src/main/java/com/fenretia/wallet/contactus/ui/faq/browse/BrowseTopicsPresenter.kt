/*
 * Drives the FAQ category list screen. loadCategories sets a title chosen from remote config,
 * shows the content and the list, and logs an error when any category has type OTHER. openCategory
 * maps a tapped id back to its category and has the view open that category's subcategories.
 */
package com.fenretia.wallet.contactus.ui.faq.browse

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.contactus.domain.repository.ContactUsRemoteConfig
import com.fenretia.wallet.contactus.ui.faq.FaqCategoryType
import app.auth3.ModelProvider as PresenterFacade
import mvp.BrowseTopicsPresenterApi
import mvp.BrowseTopicsView
import model.FaqCategory

class BrowseTopicsPresenter constructor(
    presenterFacade: PresenterFacade,
    private val remoteConfig: ContactUsRemoteConfig,
) : BasePresenter<BrowseTopicsView>(presenterFacade),
    BrowseTopicsPresenterApi {

    /**
     * With the help center flag on, the view gets help_center_title; otherwise it gets
     * browse_topics_title.
     */
    private fun updateTitle() {
        val titleResId: Int = if (remoteConfig.isHelpCenterEnabled()) {
            R.string.help_center_title
        } else {
            R.string.browse_topics_title
        }
        applyOnView { setTitle(titleResId) }
    }

    override fun loadCategories(faqCategories: List<FaqCategory>) {
        updateTitle()
        applyOnView {
            showContent()
            showTopics(faqCategories)
        }
        // The report runs once when any category is OTHER, with the full list; with no
        // OTHER category nothing is logged.
        if (faqCategories.any { it.type == FaqCategoryType.OTHER }) {
            reportUnhandledCategories(faqCategories)
        }
    }

    // Logs the category ids left over after removing every known category group
    private fun reportUnhandledCategories(faqCategories: List<FaqCategory>) {
        // The known groups are stripped from a mutable copy of the ids, so the caller's list is
        // not changed.
        faqCategories
            .map(FaqCategory::id)
            .toMutableList()
            .apply {
                removeAll(FaqCategoryType.ACCOUNT.id)
                removeAll(FaqCategoryType.PAYMENTS.id)
                removeAll(FaqCategoryType.CRYPTO.id)
                removeAll(FaqCategoryType.INTERNATIONAL_MONEY_TRANSFER.id)
                removeAll(FaqCategoryType.SECURITY.id)
                removeAll(FaqCategoryType.PREPAID.id)
            }
            .let { unhandledCategories ->
                if (unhandledCategories.size == 1) {
                    errorLogger().logError(IllegalStateException(EXCEPTION_MSG_ONE_CATEGORY))
                } else {
                    errorLogger().logError(IllegalArgumentException(EXCEPTION_MSG_TWO_OR_MORE_CATEGORIES))
                }
            }
    }

    override fun openCategory(
        faqCategoriesList: List<FaqCategory>,
        faqCategoryId: Long
    ) {
        this@BrowseTopicsPresenter.applyOnView {
            // first throws NoSuchElementException when no category in the list has faqCategoryId.
            faqCategoriesList.first { it.id == faqCategoryId }.let(::openSubcategories)
        }
    }

    companion object {
        /**
         * The messages are public constants so that tests can check which error was logged.
         */
        @VisibleForTesting
        const val EXCEPTION_MSG_ONE_CATEGORY = "FAQ response with unknown category"

        @VisibleForTesting
        const val EXCEPTION_MSG_TWO_OR_MORE_CATEGORIES =
            "FAQ unhandled groups of categories. Some categories will be hidden for the end user"
    }
}
