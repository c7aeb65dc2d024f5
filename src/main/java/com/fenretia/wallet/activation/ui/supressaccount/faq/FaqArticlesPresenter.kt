/*
 * Routes FAQ article actions to the view. A selected article opens its details when the
 * help-center flag from the remote config is on, and shows a contact option otherwise. Article
 * lists are bound unchanged. Every view call goes through runWhenViewAvailable from BasePresenter.
 */
package com.fenretia.wallet.activation.ui.supressaccount.faq

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig as ContactUsSharedApi
import app.faq.model.FaqArticleUiModel as ArticleUiModel
import faqarticles.FaqArticlesContract
import faqarticles.FaqArticlesView
import app.auth3.ModelProvider as PresenterFacade

class FaqArticlesPresenter constructor(
    private val contactUsSharedApi: ContactUsSharedApi,
    presenterFacade: PresenterFacade
) : BasePresenter<FaqArticlesView>(presenterFacade), FaqArticlesContract {

    override fun showArticle(faqArticleUiModel: ArticleUiModel) {
        // The flag is read on each selection rather than cached in this presenter.
        if (contactUsSharedApi.isContactUsHelpCenterEnabled()) {
            runWhenViewAvailable { it.showArticleDetails(faqArticleUiModel) }
        } else {
            runWhenViewAvailable { it.showContactOption(faqArticleUiModel) }
        }
    }

    override fun showArticles(articles: List<ArticleUiModel>) {
        runWhenViewAvailable { it.bindArticles(articles) }
    }
}
