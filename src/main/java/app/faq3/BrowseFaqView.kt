/*
 * Display contract a caller drives to show progress, the list of FAQ topic categories, one chosen
 * category, and a string-resource title.
 */
package app.faq3

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import helpcenter.faq.FaqCategoriesUiModel

interface BrowseFaqView : ProgressErrorView {

    override fun showProgress()

    fun showBrowseTopics(browseTopics: List<FaqCategoriesUiModel>)

    fun showFaqCategory(faqCategory: FaqCategoriesUiModel)

    fun setTitle(@StringRes titleResId: Int)
}
