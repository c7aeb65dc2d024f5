/*
 * The FAQ screen view: title, category list, connectivity and loading states, and the additional
 * support section it hosts.
 */
package app.helpcenter

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import helpcenter.faq.FaqCategoriesUiModel
import support.additional.AdditionalSupportUiModel

internal interface FaqView : ProgressErrorView {
    fun setTitle(@StringRes titleResId: Int)
    fun showFaqCategories(faqCategories: List<FaqCategoriesUiModel>)
    fun hideFaqs()
    override fun showLoading()
    fun updateAdditionalSupport(shouldUpdateAdditionalSupport: Boolean)
    fun close()
    /**
     * Takes non-null values, unlike AdditionalSupportContract.showAdditionalSupport, which accepts
     * nulls.
     */
    fun showAdditionalSupport(isUserVip: Boolean, additionalSupportUiModel: AdditionalSupportUiModel)
    fun showNoInternetConnection()

    /**
     * Back press from the hosting screen; the default does nothing.
     */
    fun refreshContent() {}
}
