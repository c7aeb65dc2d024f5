/*
 * Declares what the FAQ search screen shows for its presenter: the menu, the query text, suggested
 * articles, an authentication step and an opened article.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.view.Menu
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel
import app.ui.search.FaqAutoCompleteUiModel

interface FaqSearchView : ProgressErrorView {

    fun inflateMenu(menu: Menu)

    fun showSearchQuery(query: String)

    fun showSearchResults(list: List<FaqAutoCompleteUiModel>)

    fun handleAuthentication(authenticationType: NextStep)

    fun showArticle(faqArticle: FaqArticleUiModel)
}
