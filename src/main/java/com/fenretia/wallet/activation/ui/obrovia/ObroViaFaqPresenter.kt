/*
 * Decides what the FAQ screen does with a help destination: Faq topics are loaded by id in a
 * coroutine and shown as an article, while ContactUs and LearnMore open fixed support pages. The
 * same FaqRepository2 both fetches the article and turns it into the UI model that the view
 * displays.
 */
package com.fenretia.wallet.activation.ui.obrovia

import app.auth3.ModelProvider as PresenterFacade
import app.faq.model.FaqArticle
import app.help.navigation.FaqRepository2
import com.fenretia.wallet.base.ui.BasePresenter
import resource.ids.HelpDestination

internal class ObroViaFaqPresenter(
    presenterFacade: PresenterFacade,
    private val helpCenterSharedApi: FaqRepository2,
) : BasePresenter<ObroViaFaqView>(presenterFacade),
    ObroViaFaqPresenterContract {
    private fun presentArticle(faqArticle: FaqArticle) {
        val articleUiModel = helpCenterSharedApi.createFaqSection(faqArticle, "")
        // The subcategory title doubles as the toolbar title.
        runOnView { showArticle(articleUiModel.subCategoryTitle, articleUiModel) }
    }

    // Falls back to the help center when the id is invalid or the article can't be loaded.
    private fun loadArticlesById(articleId: String) {
        runOnView { showProgress() }
        launch {
            runCatching {
                // A non-numeric topic id such as "abc" makes toLong throw, and a null article
                // makes !! throw; both end up in onFailure.
                helpCenterSharedApi.getFaqArticle(articleId.toLong())!!
            }.onSuccess {
                presentArticle(it)
            }.onFailure {
                runOnView { openHelpCenter() }
            }
        }
    }

    override fun handleFaqOption(faqOption: HelpDestination) {
        when (faqOption) {
            is HelpDestination.Faq -> {
                loadArticlesById(faqOption.topicId)
            }

            is HelpDestination.ContactUs -> {
                runOnView { openUrl("https://www.wallet.example/en/support/question/156/") }
            }

            is HelpDestination.LearnMore -> {
                runOnView { openUrl("https://www.wallet.example/en/support/question/142/") }
            }
        }
    }
}
