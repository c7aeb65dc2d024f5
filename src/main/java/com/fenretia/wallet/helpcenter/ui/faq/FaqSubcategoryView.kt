/*
 * Declares what a FAQ subcategory screen shows: the subcategory, one article or an article list
 * with a position, and a scroll to a given position.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqCategoriesUiModel

interface FaqSubcategoryView : ProgressErrorView {
    fun showSubcategory(faqSubcategory: FaqCategoriesUiModel)

    fun showArticle(faqArticle: FaqArticleUiModel)

    fun showArticles(faqArticles: List<FaqArticleUiModel>, position: Int)

    fun scrollToPosition(position: Int)
}
