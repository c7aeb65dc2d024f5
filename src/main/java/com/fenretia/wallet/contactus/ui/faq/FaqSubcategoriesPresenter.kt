/*
 * Presents an FAQ subcategory list and the articles under a tapped subcategory. Tapping a
 * subcategory with no children loads its articles from the repository, maps them with the
 * subcategory name, and passes them to the view with the tapped position. Tapping an article sends
 * tracking in a coroutine and then opens the article. A RESULT_OK returned from the article screen
 * is tracked as the article being closed. Every view call goes through applyOnView from
 * BasePresenter.
 */
package com.fenretia.wallet.contactus.ui.faq

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import article.FaqArticle
import category.FaqCategory
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.contactus.domain.repository.FaqRepository
import mapper.FaqArticlesMapper
import app.auth3.ModelProvider as PresenterFacade
import tracking.FaqEventInteractor
import tracking.FaqInbentaTracker

class FaqSubcategoriesPresenter(
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: FaqArticlesMapper,
    private val faqEventInteractor: FaqEventInteractor,
    private val faqInbentaTracker: FaqInbentaTracker,
    presenterFacade: PresenterFacade
) : BasePresenter<FaqSubcategoriesView>(presenterFacade), FaqSubcategoriesPresenterContract {

    override fun onSubcategoryTapped(faqSubcategory: FaqCategory, tappedPosition: Int, currentExpandedPosition: Int) {
        // Tapping the row that is already expanded only passes its position back to
        // setExpandedPosition, and no articles are loaded.
        if (tappedPosition == currentExpandedPosition) {
            applyOnView { setExpandedPosition(tappedPosition) }
        } else {
            if (faqSubcategory.children.isEmpty()) {
                // NO_POSITION means no row is expanded, so the view is only told about a previous
                // row when there is one. For example, with row 2 expanded and row 5 tapped,
                // setExpandedPosition(2) runs and then the articles for row 5 load.
                if (currentExpandedPosition != RecyclerView.NO_POSITION) {
                    applyOnView { setExpandedPosition(currentExpandedPosition) }
                }
                showArticles(faqSubcategory, tappedPosition)
            } else {
                // Subcategories are expected to have no children. One that has children is logged
                // as an error and shown as a subcategory instead of loading articles.
                errorLogger().logError(IllegalStateException("FAQ Subcategory with child(ren)"))
                applyOnView { showSubcategory(faqSubcategory) }
            }
        }
    }

    override fun onArticleTap(faqArticle: FaqArticle, position: Int) {
        launchInScope {
            // Both tracking calls share one runCatching, so if the first call throws, the second
            // is skipped.
            runCatching {
                faqEventInteractor.trackArticleSelected(
                    faqArticle.id.toInt(),
                    faqArticle.name,
                    position,
                    FAQArticleSelected.LocationEnum.FAQ_NAVIGATION
                )
                faqInbentaTracker.trackArticle(faqArticle.id)
            }.onSuccess {
                applyOnView { showArticle(faqArticle) }
            }.onFailure {
                // The article is shown even when tracking fails
                applyOnView { showArticle(faqArticle) }
            }
        }
    }

    override fun onResult(resultCode: Int) {
        // Only RESULT_OK is tracked as the article being closed, and other result codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            faqEventInteractor.trackArticleClosed(FAQArticleClosed.LocationEnum.FAQ_NAVIGATION)
        }
    }

    override fun onFaqCategorySelected(faqCategory: FaqCategory?) {
        faqEventInteractor.trackCategorySelected(faqCategory)
    }

    private fun showArticles(faqSubcategory: FaqCategory, tappedPosition: Int) {
        launchCoroutine {
            applyOnView { showLoading() }
            faqRepository.getSubcategoryArticles(faqSubcategory.id)?.let { faqArticles ->
                val faqArticlesUiModel = faqArticlesMapper.map(faqArticles, faqSubcategory.name)
                applyOnView { showArticles(faqArticlesUiModel, tappedPosition) }
                reportSubcategoryArticles(faqArticlesUiModel, faqSubcategory.name, faqSubcategory.id)
            }
            applyOnView { hideLoading() }
        }
    }

    private fun reportSubcategoryArticles(
        faqArticlesUiModel: List<FaqArticle>,
        faqSubcategoryName: String,
        faqSubcategoryId: Long
    ) {
        // Tracks the mapped list with the subcategory name and id, then tracks the subcategory by
        // name alone.
        faqEventInteractor.trackArticles(faqArticlesUiModel, faqSubcategoryName, faqSubcategoryId)
        faqEventInteractor.trackSubcategory(faqSubcategoryName)
    }
}
