/*
 * Hosts FAQ browsing and search, with a presenter making the decisions and this activity doing the
 * view work. The options menu goes to the presenter, and setupSearchMenu wires the SearchView:
 * typed text, submits, suggestion clicks, opening and the close button are all reported to the
 * presenter. The presenter answers through showSuggestions, onSearchQueryChanged and openArticle.
 * Articles open for a result, and the result code goes back to the presenter. The adapter exists
 * only after setupSearchMenu has found a SearchView, so showSuggestions and the listeners depend
 * on that call having run first.
 */
package com.fenretia.wallet.contactus.ui.faq

import com.fenretia.wallet.base.ui.BaseActivity
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.appcompat.widget.SearchView.OnSuggestionListener
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import com.fenretia.wallet.contactus.databinding.ActivityFaqContainerBinding
import com.fenretia.wallet.contactus.ui.faq.article.FaqArticleActivity
import faqarticle.FaqArticle
import faqsearch.FaqSearchResultsFragment
import faqsuggestion.FaqSuggestion
import faqsuggestion.FaqSuggestionsAdapter
import theme.ThemeColors
import toolbar.ToolbarType
import contactus.R as ContactUsR
import design.R as DesignR
import searchmenu.R as SearchMenuR

class FaqContainerActivity : BaseActivity<FaqContainerView, FaqContainerPresenter>(),
    FaqContainerView {

    private lateinit var binding: ActivityFaqContainerBinding
    private lateinit var adapter: FaqSuggestionsAdapter
    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    override val presenterClass: Class<FaqContainerPresenter> = FaqContainerPresenter::class.java

    override fun getToolbarType(): ToolbarType = ToolbarType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before setupToolbar looks up the
        // toolbar id in that content.
        binding = ActivityFaqContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
    }

    override fun openArticle(faqArticle: FaqArticle) {
        resultLauncher.launch(
            FaqArticleActivity.createIntent(
                context = this,
                faqTitle = getString(ContactUsR.string.faq_title),
                faqArticle = faqArticle
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the menu display whatever the presenter adds to it.
        presenter.onCreateMenu(menu)
        return true
    }

    private fun handleActivityResult(result: ActivityResult) {
        presenter.onActivityResult(result.resultCode)
    }

    override fun onSearchQueryChanged(query: String) {
        (supportFragmentManager.findFragmentByTag("FAQ_SEARCH_RESULTS_TAG") as? FaqSearchResultsFragment?)
            ?.updateQuery(query) ?: showSearchResults(query)
    }

    override fun setupSearchMenu(menu: Menu) {
        menuInflater.inflate(SearchMenuR.menu.menu_search, menu)
        val searchView = findSearchView(menu)

        if (searchView != null) {
            // A safe cast, so searchable info is simply skipped if no search service is returned.
            val manager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            if (manager != null) {
                searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
            }
            // R here is androidx.appcompat.R, giving the id of SearchView's internal text field.
            val textView = searchView.findViewById<SearchAutoComplete>(R.id.search_src_text)
            val d = textView.dropDownBackground
            // Tints the field's existing dropdown background with the theme attribute and sets it
            // back.
            d.setTint(ThemeColors.resolveColor(textView.context, DesignR.attr.dropDownBackgroundTint))
            textView.setDropDownBackgroundDrawable(d)

            textView.setOnKeyListener { view, _, keyEvent -> handleSearchKey(view, keyEvent) }

            adapter = FaqSuggestionsAdapter(this)
            textView.setAdapter(adapter)

            searchView.setOnSuggestionListener(object : OnSuggestionListener {
                override fun onSuggestionClick(position: Int): Boolean {

                    // The position indexes into the adapter's current items.
                    val item = adapter.getItem(position)

                    val query = textView.text.toString()
                    presenter.onSuggestionClicked(item, position, query)
                    return true
                }

                override fun onSuggestionSelect(position: Int): Boolean {
                    // Returning true marks the selection as handled, so SearchView takes no
                    // default action on it.
                    return true
                }
            })

            com.appdynamics.eumagent.runtime.c.C(searchView.findViewById<ImageView>(R.id.search_close_btn)) { closeButton ->
                onSearchCloseClicked(textView, closeButton)
            }

            searchView.setOnSearchClickListener { view -> onSearchOpened(view) }

            searchView.setOnQueryTextListener(object : OnQueryTextListener {

                override fun onQueryTextSubmit(query: String): Boolean {
                    // adapter.count is read before the list is cleared, so the presenter sees how
                    // many suggestions were showing at submit time.
                    presenter.onQuerySubmitted(query, adapter.count)
                    adapter.updateItems(listOf())
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every text change, including each keystroke, is forwarded.
                    presenter.onQueryTextChange(newText)
                    return true
                }
            })
        }
    }

    /**
     * Returns null if the menu has no search item or its action view is not a SearchView;
     * setupSearchMenu then wires nothing.
     */
    private fun findSearchView(menu: Menu): SearchView? {
        val menuItem = menu.findItem(SearchMenuR.id.action_search)
        val actionView = menuItem?.actionView
        return if (actionView is SearchView) {
            actionView
        } else {
            null
        }
    }

    private fun onSearchOpened(view: View) {
        presenter.onSearchOpened()
    }

    private fun onSearchCloseClicked(
        autocompleteView: SearchAutoComplete,
        closeButton: View
    ) {
        // The close button reports the current text and suggestion count as a submission before
        // clearing the field.
        presenter.onSearchSubmitted(
            autocompleteView.text.toString(),
            adapter.count
        )
        autocompleteView.setText("")
        // Focus is requested again after clearing, so the user can keep typing in the search
        // field.
        autocompleteView.requestFocus()
    }

    // Key-up events are consumed
    private fun handleSearchKey(view: View?, keyEvent: KeyEvent?): Boolean {
        // Returns true only for ACTION_UP, so key-up events are consumed while key-down events and
        // a null event pass through.
        return (keyEvent?.action == KeyEvent.ACTION_UP)
    }

    override fun showSuggestions(suggestions: List<FaqSuggestion>) {
        adapter.updateItems(suggestions)
    }

    private fun showSearchResults(query: String) {
        val searchResultsFragment = FaqSearchResultsFragment.newInstance(query)
        supportFragmentManager.beginTransaction()
            .add(ContactUsR.id.faq_search_results_container, searchResultsFragment, "FAQ_SEARCH_RESULTS_TAG")
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use FaqContainerActivity.start(activity) directly.
         */
        @JvmStatic
        fun start(from: Activity) {
            from.startActivity(
                Intent(
                    from,
                    FaqContainerActivity::class.java
                )
            )
        }
    }
}
