/*
 * Drives the browse-topics screen. showFaqCategories sets the title according to a remote config
 * flag, hides progress, and hands the categories to the view. When any category has type OTHER, it
 * also reports to the crash reporter. showSelectedFaqCategories looks up the category whose id
 * matches the tapped id and asks the view to open it. View calls go through applyOnView from
 * BasePresenter.
 */
package com.fenretia.wallet.helpcenter.ui.faq.browse

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import helpcenter.faq.FaqCategoriesUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.helpcenter.ui.faq.FaqCategory
import app.faq3.BrowseFaqView
import app.faq3.BrowseTopicsContract
import app.resourceids.ContactUsStrings

internal class BrowseTopicsPresenter(
    presenterFacade: ModelProvider,
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig
) :
    BasePresenter<BrowseFaqView>(presenterFacade),
    BrowseTopicsContract {

    companion object {
        /**
         * Reported when exactly one id remains after the known ids are removed.
         */
        @VisibleForTesting
        const val EXCEPTION_MSG_ONE_CATEGORY = "FAQ response with unknown category"

        /**
         * Reported for any remaining count other than one, including zero.
         */
        @VisibleForTesting
        const val EXCEPTION_MSG_TWO_OR_MORE_CATEGORIES =
            "FAQ unhandled groups of categories. Some categories will be hidden for the end user"
    }

    private fun updateTitle() {
        // The enabled flag selects the alternative title; otherwise the default title is used.
        val id = if (helpCenterRemoteConfig.isContactUsHelpCenterEnabled()) {
            ContactUsStrings.alternativeTitle
        } else {
            ContactUsStrings.defaultTitle
        }
        applyOnView { applyTitle(id, this) }
    }

    private fun showCategories(categories: List<FaqCategoriesUiModel>, view: BrowseFaqView) {
        view.hideProgress()
        view.showBrowseTopics(categories)
    }

    /**
     * Opens the first category whose id matches. An unknown id opens nothing, and with duplicate
     * ids only the first one opens.
     */
    private fun openCategory(
        faqCategoriesList: List<FaqCategoriesUiModel>,
        faqCategoryId: Long,
        view: BrowseFaqView
    ) = faqCategoriesList
        .firstOrNull { it.id == faqCategoryId }
        ?.let(view::showFaqCategory)

    private fun applyTitle(titleId: Int, view: BrowseFaqView) {
        view.setTitle(titleId)
    }

    private fun reportUnhandledCategories(faqCategories: List<FaqCategoriesUiModel>) {
        // The mutable copy lets the known ids be removed without touching the incoming list.
        val unhandledCategories = faqCategories.map { it.id }.toMutableList()
        // drop the ids of every known category, what remains is unhandled
        unhandledCategories.removeAll(FaqCategory.ACCOUNT.id)
        unhandledCategories.removeAll(FaqCategory.PAYMENTS.id)
        unhandledCategories.removeAll(FaqCategory.CRYPTO.id)
        unhandledCategories.removeAll(FaqCategory.INTERNATIONAL_MONEY_TRANSFER.id)
        unhandledCategories.removeAll(FaqCategory.SECURITY.id)
        unhandledCategories.removeAll(FaqCategory.PREPAID.id)

        // For example, if two ids are left, the else branch reports the "two or more" message; if
        // none are left, the same branch is taken.
        if (unhandledCategories.size == 1) {
            crashReporter().reportException(IllegalStateException(EXCEPTION_MSG_ONE_CATEGORY))
        } else {
            crashReporter().reportException(IllegalArgumentException(EXCEPTION_MSG_TWO_OR_MORE_CATEGORIES))
        }
    }

    override fun showFaqCategories(faqCategories: List<FaqCategoriesUiModel>) {
        // The title is applied before the categories are shown.
        updateTitle()
        applyOnView { showCategories(faqCategories, this) }
        // The report runs once when any category is OTHER, with the full list.
        if (faqCategories.any { it.faqCategoryType == FaqCategory.OTHER }) {
            reportUnhandledCategories(faqCategories)
        }
    }

    /**
     * Receives the list the adapter handed back on the tap, not a stored copy, so it searches
     * exactly what the user saw.
     */
    override fun showSelectedFaqCategories(
        faqCategoriesList: List<FaqCategoriesUiModel>,
        faqCategoryId: Long
    ) {
        applyOnView { openCategory(faqCategoriesList, faqCategoryId, this) }
    }

}
