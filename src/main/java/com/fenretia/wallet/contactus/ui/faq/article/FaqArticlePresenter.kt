/*
 * Drives an FAQ article screen by turning user actions into view commands, with tracking calls
 * wrapped in performBackgroundOperation and every view change sent through applyOnView. init must
 * run first to render the page. When asked to, it shows loading and fetches related articles
 * before handing off to showFaqContent. That method renders the HTML, contact option labels and
 * any related articles, then hides loading. The repository's contact option order is shared by the
 * labels shown and the index that comes back in an activity result.
 */
package com.fenretia.wallet.contactus.ui.faq.article

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import activityresult.ActivityResult
import faqcontract.FaqArticleMVP
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import uiresources.R
import faqmapper.FaqArticlesMapper
import faqmodel.FaqHtmlPageUiModel
import articlemodel.ArticleUiModel
import articledata.FaqArticle
import faqhtml.FaqHtmlAndroidHelper
import app.auth3.ModelProvider as PresenterFacade
import faqtracking.FaqInbentaTracker
import faqdata.FaqRepository

class FaqArticlePresenter(
    presenterFacade: PresenterFacade,
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: FaqArticlesMapper,
    private val resources: Resources,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val faqHtmlAndroidHelper: FaqHtmlAndroidHelper
) : BasePresenter<MoneyTransferData>(presenterFacade), FaqArticleMVP.Presenter {

    override fun onArticleClicked(article: ArticleUiModel) {
        performBackgroundOperation {
            faqInbentaTracker.trackArticleClicked(article.title)
        }
        applyOnView {
            openArticle(article)
        }
    }

    override fun onNegativeRatingReasonChanged(reason: String) {
        applyOnView {
            // The submit button is enabled only for a non-empty reason, so clearing the reason to
            // "" disables it again.
            setSubmitButtonEnabled(reason.isNotEmpty())
        }
    }

    override fun onPositiveRatingClicked(article: ArticleUiModel) {
        performBackgroundOperation {
            faqInbentaTracker.trackPositiveRating(article.articleId)
        }
        applyOnView {
            showRatingFeedbackSent()
        }
    }

    override fun onNegativeRatingSubmitted(article: ArticleUiModel, reason: String, comment: String) {
        performBackgroundOperation {
            faqInbentaTracker.trackNegativeRating(article.articleId, reason, comment)
        }
        applyOnView {
            showRatingFeedbackSent()
        }
    }

    override fun onNegativeRatingClicked() {
        applyOnView {
            showNegativeRatingForm()
        }
    }

    override fun handleActivityResult(result: ActivityResult) {
        when (result) {
            is ActivityResult.Success -> {
                // selectedIndex indexes the same getContactOptions list whose labels
                // showFaqContent displayed, so both lists must keep the same order. An index past
                // the end throws here.
                val methodType = faqRepository.getContactOptions()[result.successData.selectedIndex]
                applyOnView {
                    openSelectedContactOption(methodType, result.successData.selectedValue)
                }
            }
            ActivityResult.Cancelled -> {
                //Do nothing...
            }
            ActivityResult.Failed -> {
                //Do nothing...
            }
        }
    }

    override fun onContactUsClicked() {
        applyOnView {
            openContactUs()
        }
    }

    override fun init(articleId: Long, faqHtmlPageUiModel: FaqHtmlPageUiModel, loadRelatedArticles: Boolean) {
        if (loadRelatedArticles) {
            applyOnView {
                showLoading()
            }
            // The page is shown without related articles when loading them fails.
            performBackgroundOperation {
                // runCatching catches any exception from the repository, so a failed fetch still
                // renders the page.
                runCatching {
                    faqRepository.getRelatedArticles(articleId)
                }.onSuccess {
                    showFaqContent(faqHtmlPageUiModel, it)
                }.onFailure {
                    showFaqContent(faqHtmlPageUiModel, emptyList())
                }
            }
        } else {
            // This path never calls showLoading, yet showFaqContent still ends with hideLoading.
            showFaqContent(faqHtmlPageUiModel, emptyList())
        }
    }

    private fun showFaqContent(
        faqHtmlPageUiModel: FaqHtmlPageUiModel,
        articles: List<FaqArticle>
    ) {
        applyOnView {
            showHtmlContent(faqHtmlAndroidHelper.createHtmlContent(faqHtmlPageUiModel))
        }

        // Each contact option is a string resource id, resolved to its label in repository order.
        val contactOptions = faqRepository.getContactOptions().map {
            resources.getString(it)
        }
        applyOnView {
            showContactOptions(contactOptions)
        }

        // An empty list skips the related-articles section entirely. The mapper receives the
        // categories screen title as a shared label.
        if (articles.isNotEmpty()) {
            val relatedArticles = faqArticlesMapper.mapArticles(
                articles,
                resources.getString(R.string.faq_categories_screen_title)
            )
            applyOnView {
                showRelatedArticles(relatedArticles)
            }
        }

        // hideLoading comes last, after all content has been pushed to the view.
        applyOnView {
            hideLoading()
        }
    }
}
