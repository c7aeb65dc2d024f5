/*
 * Routes a help destination passed in the launch intent to one of three targets chosen by the
 * presenter: an FAQ section screen, the help center, or a web view for a URL. onCreate hands the
 * extra to the presenter, which calls back into the view methods here. Each of those methods
 * starts the target and then finishes this activity, so it never stays on the back stack.
 */
package com.fenretia.wallet.activation.ui.obrovia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import app.faq.model.FaqArticleUiModel
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import legal.WebViewConfig
import resource.ids.HelpDestination
import welsavik.WebNavigator

internal class ObroViaFaqActivity :
    ObroViaBaseActivity<ObroViaFaqView, ObroViaFaqPresenterContract>(),
    ObroViaFaqView {
    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    override val presenterClass: Class<ObroViaFaqPresenterContract>
        get() = ObroViaFaqPresenterContract::class.java
    override val nextStep: NextStep
        get() = NextStep.NONE

    override fun showArticle(toolbarTitle: String, faqArticleUiModel: FaqArticleUiModel) {
        startActivity(helpCenterFlow.createFaqSectionIntent(this, faqArticleUiModel.subCategoryTitle, faqArticleUiModel))
        finish()
    }

    override fun openHelpCenter() {
        helpCenterFlow.openFaq(this)
        finish()
    }

    override fun openUrl(url: String) {
        webViewFlow.launchInput(this, WebViewConfig(Uri.parse(url)))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one start() writes; both use "faqOptions".
        val faqOption = getRequiredParcelableExtra<HelpDestination>("faqOptions")
        presenter.handleFaqOption(faqOption)
    }

    companion object {
        /**
         * Entry point for callers; the destination travels as a parcelable extra.
         */
        fun start(context: Context, faqOption: HelpDestination) {
            context.startActivity(
                Intent(
                    context, ObroViaFaqActivity::class.java
                ).putExtra("faqOptions", faqOption)
            )
        }
    }
}
