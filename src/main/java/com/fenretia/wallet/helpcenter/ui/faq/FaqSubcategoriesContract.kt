/*
 * Presenter contract for a FaqSubcategoryView: showing a possibly null category, handling
 * subcategory taps, opening articles and reporting an integer result code.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqCategoriesUiModel
import app.mvp.MvpPresenter

interface FaqSubcategoriesContract : MvpPresenter<FaqSubcategoryView> {
    fun showCategory(faqCategory: FaqCategoriesUiModel?)

    fun onSubcategoryClick(
        faqSubcategory: FaqCategoriesUiModel,
        tappedPosition: Int,
        currentExpandedPosition: Int
    )

    fun openArticle(faqArticle: FaqArticleUiModel, position: Int)

    fun showResult(resultCode: Int)
}
