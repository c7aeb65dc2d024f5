/*
 * Shows one FAQ article taken from the launching intent and handles the reader's feedback on it.
 * onCreate inflates the binding, registers the reason launcher, builds the related-articles
 * adapter and wires the click listeners. It then builds a themed HTML page model and hands it to
 * presenter.init. After that the presenter drives the screen by calling the view methods below, so
 * the binding, adapter and launcher must already exist. A reason picked through the launcher goes
 * to the presenter, which reports it back through showErrorMessage, and the action button later
 * sends it with the rating.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.auth3.NextStep
import app.resources2.ColorResources
import activityresult.getRequiredParcelableExtra as getOptionalParcelableExtra
import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqHtmlPageUiModel
import helpcenter.faq.FaqInfoDisclaimerConfig
import javax.inject.Inject
import app.ui.binding2.DetailScreenBinding
import app.exchange.locale.EnglishResources
import app.resourceids.ContactUsStrings
import app.resourceids.DrawableResources
import app.resourceids.ResourceIds
import kyc.navigation.SearchPermissionLauncher
import app.ui.util.getThemeColor
import legal.WebViewConfig
import welsavik.UrlOpener
import welsavik.WebNavigator
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.risk.api.search.model.SearchResult

class FaqArticleActivity :
    HiltFaqArticleActivity<ArticleView, FaqArticleContract>(),
    ArticleView,
    UrlOpener {

    override val presenterClass: Class<FaqArticleContract> = FaqArticleContract::class.java

    /**
     * Starts as NONE; navigateToAuthentication only records a new value, which
     * getAuthenticationType then returns.
     */
    private var authenticationType: NextStep = NextStep.NONE

    override fun getAuthenticationType() = authenticationType

    @Inject
    lateinit var riskFlow: SearchPermissionLauncher

    @Inject
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: DetailScreenBinding

    /**
     * Each of these lazy values reads the EXTRA_ARTICLE parcelable on its own first access, so
     * that access must come after the activity has its intent.
     */
    private val articleId: Long by lazy { this.getOptionalParcelableExtra<FaqArticleUiModel>(EXTRA_ARTICLE).id }

    private val articleFlag: Boolean by lazy { this.getOptionalParcelableExtra<FaqArticleUiModel>(EXTRA_ARTICLE).hasRelated }

    /**
     * Null when the intent carries no title; openUrl falls back to an empty string in that case.
     */
    private val toolbarTitle: String? by lazy { intent.getStringExtra(EXTRA_TOOLBAR_TITLE) }

    private val article: FaqArticleUiModel by lazy { this.getOptionalParcelableExtra(EXTRA_ARTICLE) }
    private lateinit var adapter: FaqArticleAdapter
    /**
     * Set by showErrorMessage; while it is still null, the action button sends an empty reason.
     */
    private var errorMessageRes: Int? = null
    /**
     * Assigned in onCreate, because AndroidX requires activity result launchers to be registered
     * before the activity reaches STARTED.
     */
    private lateinit var reasonLauncher: ActivityResultLauncher<List<String>>

    // Kept as a single instance so that onStop can remove the pending callback
    private val showLoadingRunnable = Runnable { showLoadingAfterDelay() }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.actionButton.setIsEnabled(isEnabled)
    }

    override fun showTitle(title: String) {
        binding.toolbar.toolbar.visibility = View.VISIBLE
        setupToolbar(R.id.toolbar, true)
        setTitle(title)
    }

    /**
     * Only the resource id is kept, to be resolved when the rating is submitted; the input shows
     * the reason text it was given.
     */
    override fun showErrorMessage(@StringRes key: Int, reason: String) {
        errorMessageRes = key
        binding.inputView.setText(reason)
    }

    override fun navigateToAuthentication(authenticationType: NextStep) {
        this.authenticationType = authenticationType
    }

    override fun showLoading() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        binding.cardView.visibility = View.VISIBLE
        binding.firstTitleText.visibility = View.VISIBLE
    }

    /**
     * replace drops any earlier fragment in the container, so repeated calls leave only the latest
     * HTML; commit applies it asynchronously.
     */
    override fun showContent(htmlContent: String) {
        val fragment = webViewFlow.createHtmlFragment(htmlContent, toolbarTitle, true)
        supportFragmentManager
            .beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment)
            .commit()
    }

    override fun showEmptyState() {
        binding.group.visibility = View.GONE
        binding.includedLayout.root.visibility = View.GONE
        binding.secondTitleText.visibility = View.VISIBLE
    }

    /**
     * The page title reuses the toolbar title, so a missing extra gives an untitled page.
     */
    override fun openUrl(url: String) {
        val config = WebViewConfig(
            uri = Uri.parse(url),
            title = toolbarTitle ?: "",
        )
        webViewFlow.launchInput(this, config)
    }

    override fun showArticles(articles: List<FaqArticleUiModel>) {
        binding.linearLayout.visibility = View.VISIBLE
        binding.sectionHeader.visibility = View.VISIBLE
        // Relies on adapter having been created in onCreate before presenter.init runs.
        adapter.submitList(articles)
    }

    override fun hideContent() {
        // Posts the shared runnable, which after 750 ms hides the progress and shows the scroll
        // view; onStop can cancel every pending post of that same instance.
        binding.scrollView.postDelayed(showLoadingRunnable, 750)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses now reach presenter.onRetry instead of the default handling, while this
        // enabled callback stays registered.
        setupBackPressHandling()
        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        reasonLauncher = riskFlow.createActivityPermissionLauncher(this) { onRiskResult(it) }
        adapter = FaqArticleAdapter { onArticleSelected(it) }
        setupClickListeners()
        setupRecyclerAndChips()
        // Reads the article extra again and resolves every colour against this activity's theme,
        // so the HTML matches the current theme.
        val pageModel = FaqHtmlPageUiModel(
            title = getOptionalParcelableExtra<FaqArticleUiModel>(EXTRA_ARTICLE).title,
            htmlContent = getOptionalParcelableExtra<FaqArticleUiModel>(EXTRA_ARTICLE).htmlContent,
            backgroundColor = getThemeColor(this, ColorResources.backgroundColor),
            textColor = getThemeColor(this, ColorResources.textColor),
            hyperLinkColor = getThemeColor(this, ColorResources.hyperLinkColor),
            infoDisclaimerConfig = FaqInfoDisclaimerConfig(
                getThemeColor(this, ColorResources.disclaimerBackgroundColor),
                getThemeColor(this, ColorResources.disclaimerIconTint)
            )
        )
        // Runs last so that every view callback the presenter may trigger finds its fields
        // initialised.
        presenter.init(
            articleId,
            pageModel,
            articleFlag,
            toolbarTitle
        )
    }

    override fun onStop() {
        // Stops a delayed reveal from running while the activity is stopped.
        binding.scrollView.removeCallbacks(showLoadingRunnable)
        super.onStop()
    }

    private fun setupBackPressHandling() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onRetry()
        }
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {
            // The reason is the stored resource resolved by EnglishResources, or an empty string
            // when none was chosen; the comment comes from the text area.
            presenter.onNegativeRatingSubmitted(
                article = article,
                reason = errorMessageRes?.let {
                    EnglishResources.getEnglishString(this@FaqArticleActivity, it)
                } ?: "",
                comment = binding.textArea.getText()
            )
        }

        // Every text change forwards the whole current input text, not only the change.
        binding.inputView.afterTextChanged {
            presenter.onReasonChanged(binding.inputView.getText())
        }
    }

    private fun setupRecyclerAndChips() {
        binding.recyclerView.adapter = adapter
        binding.includedLayout.apply {
            secondChip.setOnClickListener {
                presenter.onPositiveRatingClicked(
                    article
                )
            }
            // After reporting the article, the chip is restyled and loses its listener, so later
            // taps do nothing.
            firstChip.setOnClickListener {
                presenter.onArticleUsed(
                    article
                )
                firstChip.apply {
                    applyErrorStyle()
                    background = ContextCompat.getDrawable(this.context, DrawableResources.chipSelectedBackground)
                    // The chip can be selected only once
                    setOnClickListener(null)
                }
            }
        }
        binding.cardView.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.listItem.setIconColor(ColorResources.textColor)
    }

    private fun showLoadingAfterDelay() {
        hideProgress()
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Starts a new instance of this screen for the related article, titled with the FAQ article
     * title string.
     */
    override fun openArticle(article: FaqArticleUiModel) {
        val faqArticleTitle = getString(ContactUsStrings.faqArticleTitle)
        startActivity(getIntent(this, faqArticleTitle, article))
    }

    override fun showNoResults() {
        // Leaves this screen open underneath the contact dashboard.
        ContactUsDashboardActivity.start(this)
    }

    override fun clearSearch() {
        binding.group.visibility = View.VISIBLE
    }

    override fun showFeedback() {
        binding.toolbar.toolbar.visibility = View.GONE
    }

    private fun onRiskResult(result: SearchResult) {
        presenter.onSearchResultSelected(result)
    }

    private fun onArticleSelected(article: FaqArticleUiModel) {
        presenter.onArticleClicked(article)
    }

    /**
     * Each call replaces the input's click listener, so a tap launches the picker with the reasons
     * from the latest call, and the activity options are built from the input view.
     */
    override fun showReasons(reasons: List<String>) {
        binding.inputView.setInputFieldClickListener {
            reasonLauncher.launch(
                reasons,
                SearchActivity.getActivityOptions(
                    this,
                    binding.inputView
                )
            )
        }
    }

    companion object {

        private const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
        private const val EXTRA_ARTICLE = "EXTRA_ARTICLE"

        /**
         * Both extras are always set; the article must be parcelable for putExtra.
         */
        fun getIntent(context: Context, toolbarTitle: String, article: FaqArticleUiModel): Intent =
            Intent(context, FaqArticleActivity::class.java).apply {
                putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle)
                putExtra(EXTRA_ARTICLE, article)
            }
    }
}
