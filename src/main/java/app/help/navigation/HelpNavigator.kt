package app.help.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.faq.model.FaqArticleUiModel

/**
 * Interface for navigating to Help-related screens
 */
interface HelpNavigator {
    /**
     * Opens the Help Center screen.
     *
     * @param from The activity from which to navigate
     */
    fun openHelpCenter(from: Activity)

    /**
     * Opens the Contact Support screen.
     *
     * @param from The activity from which to navigate
     */
    fun openContactSupport(from: Activity)

    /**
     * Opens the screen of an existing support case.
     *
     * @param from The activity from which to navigate
     * @param caseId The support case ID
     * @param category The support case category
     */
    fun openSupportCase(from: Activity, caseId: String, category: String)

    /**
     * Opens the Frequently Asked Questions screen.
     *
     * @param from The activity from which to navigate
     */
    fun openFaq(from: Activity)

    /**
     * Creates an intent to open a FAQ Section details screen.
     *
     * @param context The context used to build the intent
     * @param toolbarTitle The toolbar title
     * @param article FAQ Article model
     */
    fun createFaqSectionIntent(context: Context, toolbarTitle: String, article: FaqArticleUiModel): Intent
}
