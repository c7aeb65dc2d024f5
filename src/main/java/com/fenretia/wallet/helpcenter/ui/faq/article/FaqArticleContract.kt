/*
 * Presenter contract for an ArticleView covering one FAQ article: init with an article id, HTML
 * page model and optional title, then handling related-article clicks, ratings, search results,
 * retry and closing.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article

import com.fenretia.wallet.risk.api.search.model.SearchResult
import helpcenter.faq.FaqHtmlPageUiModel
import app.faq.model.FaqArticleUiModel
import app.mvp.MvpPresenter

interface FaqArticleContract : MvpPresenter<ArticleView> {
    fun init(articleId: Long, faqHtmlPageUiModel: FaqHtmlPageUiModel, hasRelatedArticles: Boolean, title: String?)
    fun onArticleClicked(article: FaqArticleUiModel)
    fun onReasonChanged(reason: String)
    fun onNegativeRatingSubmitted(article: FaqArticleUiModel, reason: String, comment: String)
    fun onPositiveRatingClicked(article: FaqArticleUiModel)
    fun onSearchResultSelected(result: SearchResult)
    fun onArticleUsed(article: FaqArticleUiModel)
    fun onRetry()
    fun onCloseClicked()
}
