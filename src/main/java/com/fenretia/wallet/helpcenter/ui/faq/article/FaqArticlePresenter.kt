/*
 * init checks the stored session first, then sends the page HTML, the reasons and any related
 * articles to the view, and finally sets the title. When related articles are requested, that
 * content is sent from inside launch after they load. The other contract callbacks send tracking
 * events, mostly inside launch, and move the view to another state. The repository's reason list
 * links showArticle, which displays it, to onSearchResultSelected, which indexes it by position.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article

import android.content.res.Resources
import app.auth.SessionTokenProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqHtmlMapper
import com.fenretia.wallet.risk.api.search.model.SearchResult
import faq.FaqInbentaTracker
import faq.FaqUsageTracker
import helpcenter.faq.FaqHtmlPageUiModel
import app.support.mapper.ArticleMapper
import app.faq.model.FaqArticle
import app.faq.model.FaqArticleUiModel
import app.auth3.ModelProvider
import app.auth3.NextStep
import app.resourceids.ContactUsStrings

/**
 * Presenter for one FAQ article. It renders the article HTML, the related articles and the rating
 * flow, and takes the screen's callbacks through FaqArticleContract.
 */
class FaqArticlePresenter(
    presenterFacade: ModelProvider,
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: ArticleMapper,
    private val resources: Resources,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val usageEventInteractor: FaqUsageTracker,
    private val faqHtmlMapper: FaqHtmlMapper,
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig,
    private val authenticationFacade: SessionTokenProvider,
) : BasePresenter<ArticleView>(presenterFacade), FaqArticleContract {

    // A stored session means the user has to unlock with the PIN.
    private fun applyAuthState() {
        val session = authenticationFacade.getSessionToken()
        // A null, empty or whitespace-only token counts as no session and maps to NONE.
        val authNextStep = if (session.isNullOrBlank()) NextStep.NONE else NextStep.PIN
        view { navigateToAuthentication(authNextStep) }
    }

    private fun showArticle(faqHtmlPageUiModel: FaqHtmlPageUiModel, relatedArticles: List<FaqArticle>) {
        view { showContent(faqHtmlMapper.buildHtml(faqHtmlPageUiModel)) }
        // Reasons are string resource ids, resolved in repository order; onSearchResultSelected
        // relies on that same order when it indexes by position.
        val reasons = faqRepository.getSupportedIds().map { resources.getString(it) }
        view { showReasons(reasons) }
        // With an empty list, from no related flag or a failed load, the related section is never
        // sent to the view.
        if (relatedArticles.isNotEmpty()) {
            val articleFeedbackResults = ContactUsStrings.relatedArticlesTitle
            val articleFeedbackResultsMapped: List<FaqArticleUiModel> =
                faqArticlesMapper.mapArticles(relatedArticles, resources.getString(articleFeedbackResults))
            view { showArticles(articleFeedbackResultsMapped) }
        }
        view { hideContent() }
    }

    override fun onReasonChanged(reason: String) {
        // Any non-empty text enables submit, including a single space.
        view { setSubmitEnabled(reason.isNotEmpty()) }
    }

    override fun onNegativeRatingSubmitted(article: FaqArticleUiModel, reason: String, comment: String) {
        launch {
            faqInbentaTracker.postArticleRateNegative(article.trackingRateCode, reason, comment)
            usageEventInteractor.trackRatingFeedback(article.id, article.title, reason, comment)
        }
        // This state change sits outside the launch block, so it does not wait on the two tracking
        // calls.
        view { showEmptyState() }
    }

    override fun onArticleUsed(article: FaqArticleUiModel) {
        view { clearSearch() }
        usageEventInteractor.trackArticleDisliked(article.id, article.title)
    }

    override fun onCloseClicked() {
        view { showNoResults() }
    }

    override fun onArticleClicked(article: FaqArticleUiModel) {
        launch { faqInbentaTracker.postArticleOpened(article.trackingClickCode) }
        view { openArticle(article) }
    }

    override fun init(articleId: Long, faqHtmlPageUiModel: FaqHtmlPageUiModel, hasRelatedArticles: Boolean, title: String?) {
        applyAuthState()

        if (hasRelatedArticles) {
            view { showProgress() }

            // A failed lookup still shows the article, just without related articles.
            launch {
                // runCatching turns any error thrown by the load into null, which becomes an empty
                // list, so showArticle runs once either way.
                val relatedArticles = runCatching { faqRepository.loadRelatedArticles(articleId) }.getOrNull() ?: listOf()
                showArticle(faqHtmlPageUiModel, relatedArticles)
            }
        } else {
            showArticle(faqHtmlPageUiModel, listOf())
        }

        // The token is read again here rather than reused from applyAuthState; loading is hidden
        // only when the remote flag is on and that token is non-blank.
        if (helpCenterRemoteConfig.isContactUsHelpCenterEnabled() && !authenticationFacade.getSessionToken().isNullOrBlank()) {
            view { hideLoading() }
        }

        updateTitle(title)
    }

    override fun onPositiveRatingClicked(article: FaqArticleUiModel) {
        launch {
            faqInbentaTracker.postArticleRatePositive(article.trackingRateCode)
            usageEventInteractor.trackArticleLiked(article.id, article.title)
        }
        view { showEmptyState() }
    }

    override fun onRetry() {
        view { showLoading() }
    }

    fun updateTitle(title: String?) {
        // A null title shows the feedback view instead of a title; a non-null one, even an empty
        // one, is shown as it is.
        if (title == null) view { showFeedback() } else view { showTitle(title) }
    }

    override fun onSearchResultSelected(result: SearchResult) {
        when (result) {
            SearchResult.Cancelled, SearchResult.Failure -> Unit
            is SearchResult.Success -> {
                // The selected position must be a valid index into getSupportedIds, or the list
                // access throws; for example, position 2 fails when there are two ids.
                val reason = faqRepository.getSupportedIds()[result.stringsSearchResult.position]
                view { showErrorMessage(reason, result.stringsSearchResult.data) }
            }
        }
    }
}
