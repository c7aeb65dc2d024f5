package welsavik

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import legal.LegalDisclosure
import legal.WebOutput
import legal.WebViewConfig
/**
 * Describes available navigation to web screens.
 */
interface WebNavigator {

    /**
     * Open web screen for the given agreement.
     */
    fun openAgreement(from: Context, agreementURL: LegalDisclosure, title: String?)

    /**
     * Open web screen for the given input.
     */
    fun launchInput(from: Context, input: WebViewConfig)

    /**
     * Contract that opens a web screen and returns its result.
     */
    fun createContract(): ActivityResultContract<WebViewConfig, WebOutput>

    /**
     * Create a fragment that shows the given html.
     */
    fun createHtmlFragment(html: String, title: String?, handleUrlClick: Boolean): Fragment

}
