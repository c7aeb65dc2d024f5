/*
 * Turns a FaqHtmlPageUiModel into an HTML string with FaqHtmlAndroidHelper and hands it to the
 * view's showHtml.
 */
package com.fenretia.wallet.contactus.ui.faq.article.legacy

import com.fenretia.wallet.base.ui.BasePresenter
import kg.ArticlePresenter
import kg.FaqArticleLegacyView
import og.FaqHtmlPageUiModel
import qg.FaqHtmlAndroidHelper
import app.auth3.ModelProvider as PresenterFacade

internal class FaqArticleLegacyPresenter(
        presenterFacade: PresenterFacade,
        private val faqHtmlAndroidHelper: FaqHtmlAndroidHelper
) : BasePresenter<FaqArticleLegacyView>(presenterFacade), ArticlePresenter {

    /**
     * Renders [faqHtmlPageUiModel] as HTML and shows it on the view
     */
    override fun showPage(faqHtmlPageUiModel: FaqHtmlPageUiModel) {
        // The HTML is built on every call, before the view is used.
        val htmlData = faqHtmlAndroidHelper.buildHtml(faqHtmlPageUiModel)
        applyOnView { showHtml(htmlData) }
    }
}
