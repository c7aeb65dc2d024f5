package com.fenretia.wallet.elsato.ui.morevotes

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * The guess-the-score game from the app's start: on the signed-in app, the guess-the-score game's link
 * (wallet/ng/soccer-guess-score-game) goes through the dashboard to the game's page in the session web view; the test
 * plays that browser with the customer's session cookie: the round's matches, a score refused, one guessed, and the
 * page loaded again shows the guess.
 */
@RunWith(RobolectricTestRunner::class)
class GuessScoreGameTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // the phone's system WebView is installed and enabled, as on a device
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.webview"; enabled = true }
        })
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** The web view's request to the stand-in, with the cookies the app set for the page's site; the answer's code and text. */
    private fun browse(page: Uri, path: String, form: String? = null): Pair<Int, String> {
        val http = URL(server.url() + path).openConnection() as HttpURLConnection
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(page.scheme + "://" + page.host + "/"))
        if (form != null) {
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            http.outputStream.use { it.write(form.toByteArray()) }
        }
        val code = http.responseCode
        return code to ((if (code < 400) http.inputStream else http.errorStream).bufferedReader().use { it.readText() })
    }

    @Test
    fun guessScoreLinkOpensTheGameAndAGuessIsKept() {
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/ng/soccer-guess-score-game"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        val dashboardIntent = waitForScreens().last()
        assertEquals(DashboardActivity::class.java.name, dashboardIntent.component!!.className)
        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        val webIntent = waitForScreens(30).last()
        assertEquals(WebActivity::class.java.name, webIntent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, webIntent).setup().get()
        waitForScreens(30)
        val page = Uri.parse(shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
        assertEquals("https://account.wallet.example/wallet/ng/soccer-guess-score-game", page.toString())

        val path = page.path!!.removePrefix("/")
        val (code, game) = browse(page, path)
        assertEquals(game, 200, code)
        assertTrue(game, "Arsenal v Chelsea" in game && "Your guess" !in game)
        // a score that is no number of goals is refused, nothing kept
        assertEquals(400, browse(page, "$path/guesses", "fixtureUuid=fx-1001&home=two&away=1").first)
        assertEquals(200, browse(page, "$path/guesses", "fixtureUuid=fx-1001&home=2&away=1").first)
        assertTrue(server.requests().toString(), server.requests().count { it.startsWith("POST /wallet/ng/soccer-guess-score-game/guesses") } == 2)
        val again = browse(page, path).second
        assertTrue(again, "Arsenal v Chelsea</h2><p>Your guess: 2 - 1</p>" in again && again.split("Your guess").size == 2)
    }
}
