/*
 * Hosts a web page for a caller and can return a redirection route. WebIntentBuilder turns a
 * WebViewConfig request into an Intent whose data is the URI and whose extras carry the title,
 * cookie, view-type and routing flags. WebResultContract pairs that builder with WebResultParser
 * for the activity-result API. In onCreate the activity reads those extras, sets up the toolbar
 * and back handling, restores the authentication step and hands the URI and view type to the
 * presenter. Fragment swaps, redirects and authentication updates then arrive through the view and
 * redirect callbacks.
 */
package com.fenretia.wallet.web.ui

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.web.databinding.ActivityWebBinding
import com.fenretia.wallet.web.ui.utils.WebViewUrlTitleExtractor
import legal.WebOutput
import legal.WebViewConfig as WebViewRequest
import webresources.ContainerIds
import welsavik.UrlRewriter

/**
 * Loads a web page either in a plain [WebViewFragment] or in a session-backed [WebViewSessionFragment].
 */
class WebActivity :
    WebActivityBase<WebViewAuthView, WebViewRouter>(),
    WebViewAuthView,
    WebViewSessionFragment.RedirectCallback {
    /**
     * Outgoing input goes through WebIntentBuilder, and the returned Intent is read back by
     * WebResultParser.
     */
    class WebResultContract(
        private val intentProvider: WebIntentBuilder
    ) : ParsingResultContract<WebViewRequest, WebOutput>(WebResultParser()) {
        override fun createIntent(context: Context, input: WebViewRequest): Intent =
            intentProvider.buildIntent(context, input)
    }

    /**
     * Factory class in charge to receive a [WebViewRequest] and transform it to an [Intent]
     */
    class WebIntentBuilder internal constructor(
        private val appLanguageQueryProvider: UrlRewriter,
        private val urlTitleExtractor: WebViewUrlTitleExtractor,
        private val internalHostResolver: UrlMatcher,
        private val webActivityCompanion: Companion
    ) {
        /**
         * Most request fields are copied as they are; uri, title and view type are derived by the
         * helpers below.
         */
        fun buildIntent(context: Context, input: WebViewRequest): Intent {
            return webActivityCompanion.getIntent(
                context,
                WebViewConfig(
                    uri = appendLanguageQuery(input.uri, input.appendLanguageQueryParam),
                    title = resolveTitle(input),
                    isAcceptCookies = input.isAcceptCookies,
                    webViewType = resolveViewType(input),
                    isInterruptOnKnownWebRouting = input.isInterruptOnKnownWebRouting
                )
            )
        }

        private fun appendLanguageQuery(uri: Uri, appendLanguageQueryParam: Boolean): Uri {
            return if (appendLanguageQueryParam) {
                appLanguageQueryProvider.resolveUri(uri)
            } else {
                uri
            }
        }

        /**
         * An explicit title always wins, and the URI-derived title is used only when no title is
         * given and useUriTitle is set; a null result hides the toolbar in setupToolbar.
         */
        private fun resolveTitle(input: WebViewRequest): String? {
            return input.title ?: if (input.useUriTitle) {
                urlTitleExtractor.extractTitle(input.uri)
            } else {
                null
            }
        }

        /**
         * forceSession overrides the host check, so a URI that internalHostResolver does not match
         * still gets WITH_SESSION when it is set.
         */
        private fun resolveViewType(input: WebViewRequest): WebViewType {
            return if (input.forceSession || internalHostResolver.matches(input.uri)) {
                WebViewType.WITH_SESSION
            } else {
                WebViewType.NO_SESSION
            }
        }
    }

    companion object {

        private const val EXTRA_WEB_VIEW_TYPE = "EXTRA_WEB_VIEW_TYPE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_ACCEPT_COOKIES = "EXTRA_ACCEPT_COOKIES"
        const val EXTRA_REDIRECTION_RESULT = "EXTRA_REDIRECTION_RESULT"
        private const val EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING = "EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING"
        private const val EXTRA_AUTHENTICATION_TYPE = "EXTRA_AUTHENTICATION_TYPE"

        /**
         * The keys are the companion constants, so getTitleExtra, the lazy fields and onCreate
         * must read the same names; webViewType travels as a Parcelable.
         */
        @VisibleForTesting
        fun getIntent(context: Context, config: WebViewConfig) =
            Intent(context, WebActivity::class.java).apply {
                data = config.uri
                putExtras(
                    bundleOf(
                        EXTRA_TITLE to config.title,
                        EXTRA_ACCEPT_COOKIES to config.isAcceptCookies,
                        EXTRA_WEB_VIEW_TYPE to config.webViewType,
                        EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING to config.isInterruptOnKnownWebRouting
                    )
                )
            }
    }

    override val presenterClass: Class<WebViewRouter> = WebViewRouter::class.java

    private lateinit var binding: ActivityWebBinding
    private var interruptOnKnownRouting = false
    private var currentAuthenticationType = NextStep.NONE
    private val acceptCookies by lazy { intent.getBooleanExtra(EXTRA_ACCEPT_COOKIES, false) }
    private val webViewType by lazy { getOptionalParcelableExtra<WebViewType>(EXTRA_WEB_VIEW_TYPE) }
    /**
     * Built on first use, and throws IllegalStateException if the intent has no data URI.
     */
    private val webViewFragment: WebViewFragment by lazy {
        WebViewFragment.newInstance(
            intent.dataString ?: throw IllegalStateException("Activity started without needed arguments. Did you use start()?"),
            isAcceptCookies()
        )
    }

    /**
     * Captures interruptOnKnownRouting at first access, so it must not be touched before onCreate
     * reads the extra; an earlier access would lock in false.
     */
    private val webViewSessionFragment: WebViewSessionFragment by lazy {
        WebViewSessionFragment.newInstance(
            intent.dataString ?: throw IllegalStateException("Activity started without needed arguments. Did you use start()?"),
            interruptOnKnownRouting
        )
    }

    override fun getAuthenticationType(): NextStep = currentAuthenticationType

    override fun onSessionStarted() {
        supportFragmentManager.beginTransaction()
            .replace(ContainerIds.fragmentContainer, webViewFragment)
            .commit()
    }

    override fun onSessionEnded() {
        supportFragmentManager.beginTransaction()
            .replace(ContainerIds.fragmentContainer, webViewSessionFragment)
            .commit()
    }

    override fun onAuthenticationRequired(authenticationType: NextStep) {
        currentAuthenticationType = authenticationType
    }

    /**
     * The route is stored under EXTRA_REDIRECTION_RESULT with RESULT_OK, and WebResultParser reads
     * it back as the caller's WebOutput.
     */
    override fun onRedirect(destination: String) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    *WebResultParser.packageRedirectionResult(destination)
                )
            )
        )
        finish()
    }

    override fun close() {
        finish()
    }

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any fragment is created, so webViewSessionFragment sees the caller's value.
        interruptOnKnownRouting = intent.getBooleanExtra(EXTRA_INTERRUPT_ON_KNOWN_WEB_ROUTING, false)

        // When the first fragment is missing or is not a WebViewFragment, the activity finishes;
        // otherwise the back press goes to that fragment's canGoBack().
        onBackPressedDispatcher.addCallback(this) {
            (supportFragmentManager.fragments.getOrNull(0) as? WebViewFragment)?.canGoBack()
                ?: finish()
        }

        binding = bindContentView(ActivityWebBinding::inflate)
        setupToolbar()

        // Without saved state or a stored value the step falls back to NextStep.NONE; the restore
        // relies on the toString() written in onSaveInstanceState being a name valueOf accepts.
        currentAuthenticationType = savedInstanceState?.let {
            it.getString(EXTRA_AUTHENTICATION_TYPE)?.let { savedAuthentication ->
                NextStep.valueOf(savedAuthentication)
            }
        } ?: NextStep.NONE

        // webViewType is null when the extra was not supplied; the page then opens without a session.
        presenter.openWebView(intent.data, webViewType ?: WebViewType.NO_SESSION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_AUTHENTICATION_TYPE, getAuthenticationType().toString())
    }

    /**
     * The toolbar is shown only when a title extra resolves to a non-null value.
     */
    private fun setupToolbar() {
        val extraTitle = getTitleExtra()
        if (extraTitle == null) {
            binding.toolbar.toolbar.isGone = true
        } else {
            binding.toolbar.toolbar.isGone = false
            setupToolbar(ComponentResources.ViewIds.toolbar, true)
            setTitle(extraTitle)
        }
    }

    /**
     * EXTRA_TITLE may hold a string resource id or a plain string. A missing or non-int value
     * reads as -1 through getIntExtra, so the string form is used instead: a String title put by
     * getIntent gives -1 here and is then returned by getStringExtra.
     */
    private fun getTitleExtra() =
        intent.getIntExtra(EXTRA_TITLE, -1).takeUnless {
            it == -1
        }?.let(::getString) ?: intent.getStringExtra(EXTRA_TITLE)

    private fun isAcceptCookies(): Boolean = acceptCookies
}
