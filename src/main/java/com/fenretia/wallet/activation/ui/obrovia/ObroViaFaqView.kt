/*
 * Navigation targets the FAQ presenter can pick; progress display comes from the inherited
 * ProgressErrorView.
 */
package com.fenretia.wallet.activation.ui.obrovia

import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel

internal interface ObroViaFaqView : ProgressErrorView {
    fun showArticle(toolbarTitle: String, faqArticleUiModel: FaqArticleUiModel)
    fun openHelpCenter()
    fun openUrl(url: String)
}
