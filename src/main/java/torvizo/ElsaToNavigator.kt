/*
 * Implements MatchNavigator by opening URLs in a web view through WebNavigator and by supplying
 * ElsaToWidgetFragment from createFragment. Match details build a URL from a template and match
 * id, then pass it through the odds-flag step. Games open their URL directly. Both requests ask
 * for the language query parameter and force a session.
 */
package torvizo

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.Fragment
import app.elsato.shared.MatchNavigator
import com.fenretia.wallet.elsato.domain.repository.MobileOddsUrlProvider
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider
import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetFragment
import legal.WebViewConfig
import welsavik.WebNavigator

class ElsaToNavigator(
    private val webViewFlow: WebNavigator,
    private val matchUrlProvider: MatchUrlProvider,
    private val mobileOddsUrlProvider: MobileOddsUrlProvider,
    private val resources: Resources
) : MatchNavigator {

    override fun createFragment(): Fragment {
        return ElsaToWidgetFragment.newInstance()
    }

    override fun openMatchDetails(context: Context, matchDetailsUrlTemplate: String, matchId: String, title: Int) {
        // The order matters here, because the odds flag is applied to the URL that was already
        // built from the template.
        val url = matchUrlProvider.buildMatchDetailsUrl(matchDetailsUrlTemplate, matchId)
        val finalUrl = mobileOddsUrlProvider.appendOddsFlag(url)
        // title is a string resource id, so getString throws Resources.NotFoundException if it is
        // not a valid string resource.
        val config = WebViewConfig(
            uri = Uri.parse(finalUrl),
            title = resources.getString(title),
            appendLanguageQueryParam = true,
            forceSession = true
        )
        webViewFlow.launchInput(context, config)
    }

    /**
     * Unlike openMatchDetails, this gives the web view no title and sets hasToCloseSession.
     */
    override fun openGame(context: Context, gameUrl: String) {
        val config = WebViewConfig(
            uri = Uri.parse(gameUrl),
            hasToCloseSession = true,
            appendLanguageQueryParam = true,
            forceSession = true
        )
        webViewFlow.launchInput(context, config)
    }
}
