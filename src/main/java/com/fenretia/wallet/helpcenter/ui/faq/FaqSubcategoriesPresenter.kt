/*
 * Handles the FAQ subcategory screen's actions, reports usage through two trackers and drives the
 * view via applyOnView. A subcategory tap does one of three things: it collapses the expanded row,
 * fetches and expands a leaf's articles, or opens a subcategory with children as its own screen.
 * Article taps are tracked before the article is shown, and a RESULT_OK from the article screen is
 * tracked as a close.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.app.Activity
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import app.auth3.ModelProvider
import app.faq.model.FaqArticleUiModel
import app.support.mapper.ArticleMapper
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import faq.FaqInbentaTracker
import faq.FaqUsageTracker
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import helpcenter.faq.FaqCategoriesUiModel

/**
 * Presenter of [FaqSubcategoriesFragment].
 */
internal class FaqSubcategoriesPresenter(
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: ArticleMapper,
    private val faqEventInteractor: FaqUsageTracker,
    private val faqInbentaTracker: FaqInbentaTracker,
    presenterFacade: ModelProvider
) : BasePresenter<FaqSubcategoryView>(presenterFacade), FaqSubcategoriesContract {

    private fun loadArticles(faqSubcategory: FaqCategoriesUiModel, position: Int) {
        launch {
            applyOnView { showProgress() }
            // Progress is hidden on both outcomes; a failure goes to handleError and ends the
            // coroutine, so nothing is shown or tracked.
            val response =
                runCatching { faqRepository.loadArticles(faqSubcategory.id) }
                    .onFailure { handleError(it) }
                    .also { applyOnView { hideProgress() } }
                    .getOrNull() ?: return@launch
            val mappedArticles = faqArticlesMapper.mapArticles(response, faqSubcategory.name)
            applyOnView { showArticles(mappedArticles, position) }
            // Tracking happens only after the view has received the articles.
            trackArticlesShown(mappedArticles, faqSubcategory.name, faqSubcategory.id)
        }
    }

    private fun trackArticlesShown(
        faqArticlesUiModel: List<FaqArticleUiModel>,
        faqSubcategoryName: String,
        faqSubcategoryId: Long
    ) {
        faqEventInteractor.trackSubcategoryArticlesDisplayed(
            faqArticlesUiModel = faqArticlesUiModel,
            faqSubcategoryName = faqSubcategoryName,
            faqSubcategoryId = faqSubcategoryId
        )
        faqEventInteractor.trackSubcategoryViewed(faqSubcategoryName = faqSubcategoryName)
    }

    override fun showCategory(faqCategory: FaqCategoriesUiModel?) {
        faqEventInteractor.trackCategoryViewed(faqCategory)
    }

    override fun openArticle(faqArticle: FaqArticleUiModel, position: Int) {
        launch {
            // Any exception from the tracking calls is caught and discarded, so the article opens
            // even when tracking fails.
            runCatching {
                faqEventInteractor.trackArticleSelected(
                    articleId = faqArticle.id.toInt(),
                    title = faqArticle.title,
                    position = position,
                    location = FAQArticleSelected.LocationEnum.FAQ_NAVIGATION
                )
                faqInbentaTracker.postArticleClicked(articleId = faqArticle.id)
            }
            applyOnView { showArticle(faqArticle) }
        }
    }

    override fun showResult(resultCode: Int) {
        // Other result codes, such as a cancel, are not tracked.
        if (resultCode == Activity.RESULT_OK) {
            faqEventInteractor.trackArticleClosed(location = FAQArticleClosed.LocationEnum.FAQ_NAVIGATION)
        }
    }

    override fun onSubcategoryClick(
        faqSubcategory: FaqCategoriesUiModel,
        tappedPosition: Int,
        currentExpandedPosition: Int
    ) {
        // With row 2 expanded: tapping row 2 collapses it, and tapping leaf row 5 collapses row 2
        // and loads row 5. Tapping a row with children leaves row 2 open and pushes a new screen.
        when (tappedPosition) {
            currentExpandedPosition -> {
                applyOnView { scrollToPosition(tappedPosition) }
            }
            else -> {
                when {
                    faqSubcategory.children.isEmpty() -> {
                        // NO_POSITION means no row is expanded, so there is nothing to collapse
                        // first.
                        if (currentExpandedPosition != RecyclerView.NO_POSITION) {
                            applyOnView { scrollToPosition(currentExpandedPosition) }
                        }
                        loadArticles(faqSubcategory, tappedPosition)
                    }
                    else -> {
                        // A subcategory with children is opened as a new screen
                        crashReporter().reportNonFatal(
                            IllegalStateException("FAQ Subcategory with child(ren)")
                        )
                        applyOnView { showSubcategory(faqSubcategory) }
                    }
                }
            }
        }
    }

    companion object {
        @VisibleForTesting
        const val EMPTY_STRING = ""

        @VisibleForTesting
        const val INVALID_ID_OR_INDEX = -1
    }
}
