package faqarticles

import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel

/**
 * View of the FAQ article list opened from the suppressed-account screen.
 */
interface FaqArticlesView : ProgressErrorView {
    fun bindArticles(articles: List<FaqArticleUiModel>)

    /** Opens the article itself (contact us available). */
    fun showArticleDetails(article: FaqArticleUiModel)

    /** Contact us is off: offers contact support for the article instead. */
    fun showContactOption(article: FaqArticleUiModel)
}
