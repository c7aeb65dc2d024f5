/*
 * Displays one FAQ article passed in through the intent and lets the user give feedback on it. The
 * activity reads a FaqArticle extra, resolves theme colors into an ArticleStyle and asks the
 * presenter to load it. The presenter then drives the screen through the overridden view methods:
 * HTML content, related articles, the reason form, contact options and the delayed reveal of the
 * content. The reason picker result goes back to the presenter, which calls showSelectedReason;
 * that resource id is turned back into text when the user submits. Both flows must be injected
 * before onCreate runs.
 */
package com.fenretia.wallet.contactus.ui.faq.article

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import arguments.ActivityArgsHelper
import articlestyle.ArticleColors
import articlestyle.ArticleStyle
import app.auth3.NextStep as AuthMode
import colorutils.IconResolver
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.contactus.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.gui.components.R
import contactusresources.DrawableResources
import contactusresources.IdResources
import contactusresources.StringResources
import databinding.ActivityFaqArticleBinding
import designsystem.IconResources
import faqmodel.FaqArticle
import palette.PaletteColors
import risk.RiskFlow
import strings.StringResolver
import webview.BaseActivity
import webview.WebViewFlow

class FaqArticleActivity : HelpCenterPresenterContract, BaseMvpActivity<HelpCenterPresenterContract, FaqArticlePresenter>(),
    BaseActivity {

    override val presenterClass: Class<FaqArticlePresenter> = FaqArticlePresenter::class.java

    /**
     * Used only when a URL or HTML content is shown.
     */
    lateinit var webViewFlow: WebViewFlow

    /**
     * Must already be set when onCreate runs, because the reason launcher is registered from it
     * there.
     */
    lateinit var riskFlow: RiskFlow

    // Posted with a delay to reveal the article content; the same instance is removed in onStop
    private val onStopCallback = Runnable {
        hideLoading()
        binding.contentContainer.visibility = View.VISIBLE
    }

    private val articleId by lazy {
        ActivityArgsHelper.requireExtra<FaqArticle>(this, "EXTRA_ARTICLE").id
    }

    private val articleFlag by lazy {
        ActivityArgsHelper.requireExtra<FaqArticle>(this, "EXTRA_ARTICLE").flag
    }

    private val article by lazy {
        ActivityArgsHelper.requireExtra<FaqArticle>(this, "EXTRA_ARTICLE")
    }

    /**
     * Null when the extra is absent; a null value hides the toolbar and makes openUrl pass an
     * empty title.
     */
    private val toolbarTitle by lazy {
        intent.getStringExtra("EXTRA_TOOLBAR_TITLE")
    }

    private lateinit var binding: ActivityFaqArticleBinding
    private lateinit var adapter: FaqArticleAdapter
    private lateinit var reasonLauncher: ActivityResultLauncher<List<String>>
    /**
     * Stays NONE until the presenter calls updateAuthenticationType; getAuthType returns whatever
     * was last stored.
     */
    private var authenticationType: AuthMode = AuthMode.NONE

    /**
     * Null until showSelectedReason runs, so submitting before a reason is picked sends an empty
     * reason string.
     */
    private var reasonResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While this callback is enabled, a back press no longer finishes the activity by default;
        // the presenter decides what happens.
        registerBackCallback()

        binding = ActivityFaqArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this must stay in onCreate.
        reasonLauncher = riskFlow.registerForResult(this) {
            presenter.onReasonSelected(it)
        }
        // Created before setupChips, which attaches it to the related-articles list.
        adapter = FaqArticleAdapter { presenter.onRelatedArticleClicked(it) }

        setupToolbar()
        setupListeners()
        setupChips()
        loadContent()
    }

    override fun onStop() {
        // Removing the same Runnable instance that was posted stops the reveal from firing after
        // the activity stops.
        binding.contentContainer.removeCallbacks(onStopCallback)
        super.onStop()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackClicked()
        }
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener {
            // The stored resource id is resolved to text at click time, not when the reason was
            // picked.
            val reason = reasonResId?.let { StringResolver.resolve(this, it) }
            presenter.onSubmitClicked(article, reason ?: "", binding.commentInput.getText())
        }
        // Each edit forwards the field's full current text, not just the change.
        binding.ivReason.afterTextChanged { presenter.onReasonTextChanged(binding.ivReason.getText()) }
    }

    private fun setupToolbar() {
        // A screen opened through getIntent always has a title, so this branch covers only
        // launches that leave the extra out.
        if (toolbarTitle == null) {
            binding.toolbarLayout.toolbar.visibility = View.GONE
        } else {
            binding.toolbarLayout.toolbar.visibility = View.VISIBLE
            setSupportToolbar(R.id.toolbar, isBackButtonEnabled = true)
            title = toolbarTitle
        }
    }

    private fun setupChips() {
        binding.relatedArticlesList.adapter = adapter
        binding.feedbackLayout.feedbackButton.setOnClickListener { presenter.onFeedbackClicked(article) }
        // One tap notifies the presenter, marks the chip as selected and swaps in the selected
        // background.
        binding.feedbackLayout.feedbackChip.apply {
            setOnClickListener {
                presenter.onFeedbackChipClicked(article)
                markSelected()
                background = ContextCompat.getDrawable(context, DrawableResources.chipSelectedBackground)
                // The chip reacts to a single click only
                setOnClickListener(null)
            }
        }

        binding.contactButton.setOnClickListener { presenter.onContactClicked() }
        binding.headerIcon.setIconColor(IconResources.iconPrimary)
    }

    /**
     * Colors are resolved against this activity's context when the content loads, then passed with
     * the title and body in one ArticleStyle.
     */
    private fun loadContent() {
        val title = ActivityArgsHelper.requireExtra<FaqArticle>(this, "EXTRA_ARTICLE").title
        val body = ActivityArgsHelper.requireExtra<FaqArticle>(this, "EXTRA_ARTICLE").body
        presenter.loadArticle(
            articleId,
            ArticleStyle(
                title,
                body,
                IconResolver.resolveColor(this, IconResources.textPrimary),
                IconResolver.resolveColor(this, IconResources.iconPrimary),
                IconResolver.resolveColor(this, IconResources.textSecondary),
                ArticleColors(
                    IconResolver.resolveColor(this, PaletteColors.link),
                    IconResolver.resolveColor(this, IconResources.accent)
                )
            ),
            articleFlag
        )
    }

    override fun openUrl(url: String) {
        webViewFlow.openWebView(this, url, toolbarTitle ?: "")
    }

    override fun showHtmlContent(htmlContent: String) {
        // Replace swaps out any earlier fragment in the container instead of stacking a new one;
        // commit applies the change asynchronously.
        val fragment = webViewFlow.createHtmlFragment(htmlContent, toolbarTitle, true)
        supportFragmentManager.beginTransaction().replace(IdResources.articleContentContainer, fragment).commit()
    }

    override fun updateAuthenticationType(authenticationType: AuthMode) {
        this.authenticationType = authenticationType
    }

    override fun getAuthType(): AuthMode = authenticationType

    /**
     * The key is kept for resolving again on submit, while the field shows the text the presenter
     * supplied.
     */
    override fun showSelectedReason(@StringRes key: Int, reason: String) {
        this.reasonResId = key
        binding.ivReason.setText(reason)
    }

    /**
     * The list is captured when the listener is set; each tap on the field launches the picker
     * with it, and a later call replaces the listener.
     */
    override fun setupReasons(reasons: List<String>) {
        binding.ivReason.setInputFieldClickListener {
            reasonLauncher.launch(reasons, SearchActivity.getActivityOptions(this, binding.ivReason))
        }
    }

    override fun finishWithSuccess() {
        // Reports success to the activity that started this one.
        setResult(RESULT_OK)
        finish()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.setIsEnabled(isEnabled)
    }

    override fun showRelatedArticles(articles: List<FaqArticle>) {
        binding.relatedArticlesHeader.visibility = View.VISIBLE
        binding.relatedArticlesContainer.visibility = View.VISIBLE
        adapter.submitList(articles)
    }

    override fun showReasonForm() {
        binding.reasonForm.visibility = View.VISIBLE
    }

    override fun showFeedbackSent() {
        binding.reasonForm.visibility = View.GONE
        binding.feedbackLayout.root.visibility = View.GONE
        binding.feedbackSentMessage.visibility = View.VISIBLE
    }

    override fun showContactOptions() {
        binding.contactButton.visibility = View.VISIBLE
        binding.contactHint.visibility = View.VISIBLE
    }

    override fun openContactUs() {
        ContactUsDashboardActivity.start(this)
    }

    /**
     * Opens a new instance of this activity with a fixed related-article title; the current screen
     * stays on the back stack.
     */
    override fun openArticle(article: FaqArticle) {
        val toolbarTitle = getString(StringResources.relatedArticleTitle)
        startActivity(Companion.getIntent(this, toolbarTitle, article))
    }

    override fun showContentDelayed() {
        // For example, a call at time 0 reveals the content at 750 ms unless onStop runs first and
        // removes the pending callback.
        binding.contentContainer.postDelayed(onStopCallback, 750)
    }

    companion object {

        /**
         * Writes both extras this activity reads; because toolbarTitle is non-null here, the
         * toolbar is shown on screens started this way.
         */
        fun getIntent(
            context: Context,
            toolbarTitle: String,
            article: FaqArticle,
        ) =
            Intent(context, FaqArticleActivity::class.java).apply {
                putExtra("EXTRA_TOOLBAR_TITLE", toolbarTitle)
                putExtra("EXTRA_ARTICLE", article)
            }
    }
}
