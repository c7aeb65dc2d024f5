/*
 * Declares what an FAQ article screen's view must do for its presenter: show and hide loading,
 * show errors, content, article lists, search results, feedback and reasons, and navigate to
 * authentication or to another article.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article

import androidx.annotation.StringRes
import app.faq.model.FaqArticleUiModel
import app.auth3.NextStep
import app.auth3.ProgressErrorView

interface ArticleView : ProgressErrorView {
    fun setSubmitEnabled(isEnabled: Boolean)

    fun showTitle(title: String)

    fun showErrorMessage(@StringRes key: Int, reason: String)

    fun navigateToAuthentication(authenticationType: NextStep)

    override fun showLoading()

    override fun hideLoading()

    fun showContent(htmlContent: String)

    fun showEmptyState()

    fun showArticles(articles: List<FaqArticleUiModel>)
    fun hideContent()

    fun openArticle(article: FaqArticleUiModel)
    fun showNoResults()
    fun clearSearch()
    fun showFeedback()
    fun showReasons(reasons: List<String>)
}
