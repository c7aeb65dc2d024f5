/*
 * The presenter contract for browsing FAQ topics, bound to a BrowseFaqView. It shows a list of
 * categories, or a list of categories together with one category id passed as a Long.
 */
package app.faq3

import app.mvp.MvpPresenter
import helpcenter.faq.FaqCategoriesUiModel

interface BrowseTopicsContract : MvpPresenter<BrowseFaqView> {

    fun showFaqCategories(faqCategories: List<FaqCategoriesUiModel>)

    fun showSelectedFaqCategories(faqCategoriesList: List<FaqCategoriesUiModel>, faqCategoryId: Long)
}
