/*
 * Shows an FAQ article whose HTML and titles arrive as intent extras set by createIntent. onCreate
 * sets up back handling and the toolbar, then passes a FaqHtmlPageUiModel with the theme colors to
 * the ArticlePresenter. The presenter responds through showHtml, which puts a WebContentFragment
 * holding the finished HTML into the container. Links go through openUrl to WebActivity, and
 * leaving by back reports RESULT_OK to the caller.
 */
package com.fenretia.wallet.contactus.ui.faq.article.legacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.web.ui.WebContentFragment
import da0.BackPressHost
import jf.getColorCompat
import kg.ArticlePresenter
import kg.FaqArticleLegacyView
import lf.Colors
import lf.Ids
import lf.Layouts
import og.FaqHtmlPageUiModel
import sf.ActivityFaqArticleLegacyBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import z90.stringExtra

internal class FaqArticleLegacyActivity :
        BaseMvpActivity<FaqArticleLegacyView, ArticlePresenter>(),
        FaqArticleLegacyView,
        BackPressHost {

    override val presenterClass: Class<ArticlePresenter> =
            ArticlePresenter::class.java

    override fun getAuthType(): AuthType = AuthType.NONE

    private val htmlTitle: String? by lazy { stringExtra(EXTRA_HTML_TITLE) }

    private val htmlData: String? by lazy { stringExtra(EXTRA_HTML_DATA) }

    /**
     * The extra may hold either a string resource id or a plain string, and -1 means no id.
     * createIntent stores a String, so getIntExtra falls back to -1 and the string is used as it
     * is.
     */
    private val toolbarTitle: String? by lazy {
        val resourceId = intent.getIntExtra(EXTRA_TOOLBAR_TITLE, -1)

        if (resourceId == -1) {
            intent.getStringExtra(EXTRA_TOOLBAR_TITLE)
        } else {
            getString(resourceId)
        }
    }

    private lateinit var binding: ActivityFaqArticleLegacyBinding

    private fun setupBackPress() {
        // Setting the result before finish lets the caller see RESULT_OK instead of
        // RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setupToolbar() {
        // When there is a title, the toolbar is made visible and set up as the action bar before
        // the title is applied.
        toolbarTitle?.let { title ->
            binding.toolbarLayout.toolbar.visibility = View.VISIBLE
            initToolbar(Ids.toolbar, true)
            setTitle(title)
        } ?: {
            // This lambda is created but never invoked, so the toolbar keeps its layout visibility.
            binding.toolbarLayout.toolbar.visibility = View.GONE
        }
    }

    /**
     * Opens the provided URL in [WebActivity]
     */
    override fun openUrl(url: String) {
        // A null toolbar title is passed on as an empty string.
        WebActivity.start(this, url, toolbarTitle.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPress()
        // This must run before setupToolbar, which reads the lateinit binding.
        binding = DataBindingUtil.setContentView(this, Layouts.activity_web_legacy)
        setupToolbar()
        // The presenter builds the HTML from this model and calls back into showHtml.
        presenter.showPage(
                FaqHtmlPageUiModel(
                        pageTitle = htmlTitle,
                        htmlData = htmlData,
                        backgroundColor = getColorCompat(Colors.background),
                        fontPrimaryColor = getColorCompat(Colors.text_primary),
                        fontSecondaryColor = getColorCompat(Colors.text_secondary)
                )
        )
    }

    override fun showHtml(html: String) {
        // replace removes any fragment already in the container, so a second call swaps the page
        // instead of stacking another one. commit takes effect later, not at once.
        supportFragmentManager
                .beginTransaction()
                .replace(
                        Ids.container,
                        WebContentFragment.Factory.newInstance(
                                data = html,
                                title = toolbarTitle,
                                backEnabled = true
                        )
                )
                .commit()
    }

    companion object {

        private const val EXTRA_HTML_TITLE = "EXTRA_HTML_TITLE"
        private const val EXTRA_HTML_DATA = "EXTRA_HTML_DATA"
        private const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"

        /**
         * All three values are stored as strings, so the toolbar title always takes the string
         * path in toolbarTitle.
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                toolbarTitle: String,
                htmlTitle: String,
                html: String
        ) =
                Intent(context, FaqArticleLegacyActivity::class.java)
                        .putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle)
                        .putExtra(EXTRA_HTML_TITLE, htmlTitle)
                        .putExtra(EXTRA_HTML_DATA, html)
    }
}
