package faqarticles

import app.faq.model.FaqArticleUiModel
import app.mvp.MvpPresenter

/**
 * Presenter of the FAQ article list opened from the suppressed-account screen.
 */
interface FaqArticlesContract : MvpPresenter<FaqArticlesView> {
    fun showArticles(articles: List<FaqArticleUiModel>)

    fun showArticle(faqArticleUiModel: FaqArticleUiModel)
}
