/*
 * Shows the FAQ articles carried in the launch intent's config as a plain list and routes taps
 * through the presenter. onCreate reads the config, builds the list and asks the presenter to show
 * the articles, which come back through bindArticles. A tapped row goes back to the presenter
 * through showArticle. showArticleDetails and showContactOption are the view's two ways to act on
 * an article. start puts in the one extra the screen reads.
 */
package com.fenretia.wallet.activation.ui.supressaccount.faq

import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqArticlesConfig
import app.faq.model.FaqArticleUiModel
import app.help.navigation.HelpNavigator
import faqarticles.FaqArticlesContract
import faqarticles.FaqArticlesView
import javax.inject.Inject

/**
 * List of FAQ articles opened from the suppressed-account screen
 * (DynamicSuppressAccountActivity.openFaqArticles). Tapping an article opens it, or contact
 * support when the help center is off.
 */
class FaqArticlesActivity : FaqArticlesBaseActivity<FaqArticlesView, FaqArticlesContract>(), FaqArticlesView {

    @Inject
    lateinit var navigator: HelpNavigator

    override val presenterClass: Class<FaqArticlesContract> = FaqArticlesContract::class.java

    /**
     * Read on first use in onCreate, so the extra must be in the launching intent, as start puts
     * it.
     */
    private val config: FaqArticlesConfig by lazy {
        getRequiredParcelableExtra(EXTRA_CONFIG, "FAQ articles config missing")
    }

    /**
     * Built in code rather than inflated; a RecyclerView shows no rows without a layout manager,
     * and LinearLayoutManager stacks them vertically by default.
     */
    private val list by lazy { RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is the whole content view, and the lazy property creates it on this first
        // access.
        setContentView(list)
        title = config.title
        presenter.showArticles(config.articles)
    }

    override fun bindArticles(articles: List<FaqArticleUiModel>) {
        // Each call installs a new adapter, replacing any earlier list; a tap hands the tapped
        // article back to the presenter.
        list.adapter = ArticlesAdapter(articles) { presenter.showArticle(it) }
    }

    override fun showArticleDetails(article: FaqArticleUiModel) {
        // The list's title goes along with the article to the section screen.
        startActivity(navigator.createFaqSectionIntent(this, config.title, article))
    }

    override fun showContactOption(article: FaqArticleUiModel) {
        // Only the activity is passed, so support opens without reference to the tapped article.
        navigator.openContactSupport(this)
    }

    private class ArticlesAdapter(
        private val articles: List<FaqArticleUiModel>,
        private val onClick: (FaqArticleUiModel) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                // 16dp converted to pixels: at density 2.0 this is 32, and toInt truncates any
                // fraction.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // An anonymous holder is enough, since the row is a single TextView reached through
            // itemView.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = articles[position]
            (holder.itemView as TextView).text = article.title
            // The listener is set again on every bind, so a recycled row reports the article now
            // at its position, not the one it showed before.
            holder.itemView.setOnClickListener { onClick(article) }
        }

        override fun getItemCount(): Int = articles.size
    }

    companion object {
        private const val EXTRA_CONFIG = "EXTRA_FAQ_ARTICLES_CONFIG"

        fun start(context: Context, config: FaqArticlesConfig) {
            // The config is the only extra this activity reads, and it must be Parcelable to
            // travel in the intent.
            context.startActivity(Intent(context, FaqArticlesActivity::class.java).putExtra(EXTRA_CONFIG, config))
        }
    }
}
