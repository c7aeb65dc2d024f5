/*
 * Implements HelpNavigator by passing each help request to the launch helper of one screen. The
 * dashboard, FAQ container, contact-support container and case-details screens are started
 * directly from the calling Activity. The FAQ article path only builds an Intent, so the caller
 * decides how to launch it. Case details go through a CaseDetailsActivity companion supplied in
 * the constructor instead of a static call.
 */
package helpcenter.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.faq.model.FaqArticleUiModel
import app.help.navigation.HelpNavigator
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerActivity
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity

class HelpCenterNavigatorImpl(
    private val caseDetailsActivityCompanion: CaseDetailsActivity.Companion
) : HelpNavigator {

    override fun openHelpCenter(from: Activity) {
        ContactUsDashboardActivity.start(from)
    }

    /**
     * Unlike the other methods, this one starts nothing and only returns the Intent.
     */
    override fun createFaqSectionIntent(
        context: Context,
        toolbarTitle: String,
        article: FaqArticleUiModel
    ): Intent {
        return FaqArticleActivity.getIntent(context, toolbarTitle, article)
    }

    override fun openSupportCase(from: Activity, caseId: String, category: String) {
        caseDetailsActivityCompanion.startMyCasesForCase(from, caseId, category)
    }

    override fun openFaq(from: Activity) {
        HelpCenterContainerActivity.start(from)
    }

    override fun openContactSupport(from: Activity) {
        HelpContainerActivity.start(from)
    }
}
