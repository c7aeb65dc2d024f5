/*
 * Hosts the help center screen and acts as the view for a presenter that receives the user's
 * actions and calls back into the view methods. onCreate inflates the layout, sets the toolbar and
 * calls presenter.init. onCreateOptionsMenu hands the menu to the presenter, and setupSearchMenu
 * wires the toolbar SearchView so that typing, submitting, clearing and picking a suggestion all
 * go to the presenter. Search results appear in one tagged fragment that later queries reuse, and
 * articles open in a separate activity whose result code goes back to the presenter. The
 * suggestions adapter is created only in setupSearchMenu, so every path that uses it must run
 * after that call.
 */
package com.fenretia.wallet.contactus.ui.faq

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity3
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import annotations.ScreenTracked
import app.auth3.NextStep as AuthMode
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.contactus.api.model.FaqArticle
import com.fenretia.wallet.contactus.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.contactus.ui.faq.search.FaqSearchResultsFragment
import contactus.IdResources
import contactus.StringResources
import databinding.HelpCenterContainerBinding
import searchmenu.SearchMenuIds
import searchmenu.SearchMenus
import suggestions.FaqSuggestion
import suggestions.SearchSuggestionsAdapter
import theme.ThemeAttributes
import util.IconResolver

class HelpCenterContainerActivity : BaseMvpActivity3<HelpCenterView, HelpCenterPresenterContract>(),
    HelpCenterView {

    override val presenterClass = HelpCenterPresenterContract::class.java

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * activity result API requires. Each finished article screen reports its result code through
     * handleActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    /**
     * Assigned only in setupSearchMenu; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SearchSuggestionsAdapter

    private lateinit var binding: HelpCenterContainerBinding

    /**
     * Stays NONE until the presenter calls setAuthenticationType; getAuthenticationType returns
     * whatever was stored last.
     */
    private var authenticationType: AuthMode = AuthMode.NONE

    private fun handleActivityResult(result: ActivityResult) = presenter.onArticleResult(result.resultCode)

    private fun findSearchView(menu: Menu): SearchView? {
        // Returns null when the menu has no search item or its action view is not a SearchView,
        // and setupSearchMenu then skips all search wiring.
        val searchItem = menu.findItem(SearchMenuIds.menu_search)
        return searchItem?.actionView as? SearchView
    }

    private fun addSearchResultsFragment(query: String) {
        // The transaction goes on the back stack, so pressing back removes the results fragment
        // and shows the content beneath it again.
        supportFragmentManager.beginTransaction()
            .add(
                IdResources.main_content_container_view,
                FaqSearchResultsFragment.newInstance(query),
                FAQ_SEARCH_RESULTS_FRAGMENT_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * This returns true only for a search key-up, so that event is consumed here. Other keys,
     * key-down events and a null event return false and take the default path.
     */
    private fun isSearchKeyUp(view: View, keyCode: Int, event: KeyEvent?) =
        event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH

    private fun onSearchCloseClicked(
        searchAutoComplete: SearchView.SearchAutoComplete,
        view: View
    ) {
        // The text is read before it is cleared so the presenter gets the query that was
        // discarded, together with how many suggestions were showing.
        val query = searchAutoComplete.text.toString()
        presenter.onSearchCleared(query, adapter.count)
        searchAutoComplete.setText("")
        // Focus is requested again so the field stays ready for a new query after clearing.
        searchAutoComplete.requestFocus()
    }

    private fun onSearchOpened(view: View) = presenter.onSearchOpened()

    override fun showSuggestions(list: List<FaqSuggestion>) = adapter.setSuggestions(list)

    override fun showSearchResults(query: String) {
        val existingResultsFragment = supportFragmentManager.findFragmentByTag(
            FAQ_SEARCH_RESULTS_FRAGMENT_TAG
        ) as? FaqSearchResultsFragment
        // The first query adds the results fragment; later queries find it by tag and call search
        // on it, so repeated searches do not stack several results fragments.
        when (existingResultsFragment) {
            null -> addSearchResultsFragment(query)
            else -> existingResultsFragment.search(query)
        }
    }

    override fun setAuthenticationType(authenticationType: AuthMode) {
        this.authenticationType = authenticationType
    }

    /**
     * Launched through resultLauncher rather than startActivity so the article screen's result
     * code reaches presenter.onArticleResult.
     */
    override fun openArticle(faqArticle: FaqArticle) = resultLauncher.launch(
        FaqArticleActivity.getIntent(this, getString(StringResources.help_center_title), faqArticle)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpCenterContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        // init runs only after the layout and toolbar are in place.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        presenter.onCreateOptionsMenu(menu)
        // Returning true lets the menu be displayed.
        return true
    }

    override fun setupSearchMenu(menu: Menu) {
        menuInflater.inflate(SearchMenus.menu_search, menu)
        findSearchView(menu)?.run {
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            // Searchable info is set only when the search service is available; otherwise the
            // SearchView keeps its defaults.
            searchManager?.let { setSearchableInfo(searchManager.getSearchableInfo(componentName)) }
            // search_src_text and search_close_btn come from the AppCompat R and name the
            // SearchView's inner text field and close button.
            val autoCompleteTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            // The drop-down background is tinted with the theme's drop-down color and then set
            // back on the field, so the tinted drawable is the one in use.
            autoCompleteTextView.dropDownBackground.run {
                setTint(
                    IconResolver.resolveColor(
                        autoCompleteTextView.context,
                        ThemeAttributes.colorDropDownBackground
                    )
                )
                autoCompleteTextView.setDropDownBackgroundDrawable(this)
            }
            autoCompleteTextView.setOnKeyListener { view, keyCode, event ->
                isSearchKeyUp(view, keyCode, event)
            }
            adapter = SearchSuggestionsAdapter(this@HelpCenterContainerActivity)
            autoCompleteTextView.setAdapter(adapter)
            setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                // Returning true stops the SearchView from copying a highlighted suggestion into
                // the query field.
                override fun onSuggestionSelect(position: Int) = true

                // The clicked suggestion, its position and the text typed so far go to the
                // presenter. Returning true stops the SearchView's own handling of the click.
                override fun onSuggestionClick(position: Int): Boolean {
                    val suggestion = adapter.getItem(position)
                    val query = autoCompleteTextView.text.toString()
                    presenter.onSuggestionClicked(suggestion, position, query)
                    return true
                }
            })
            c.C(findViewById<ImageView>(R.id.search_close_btn)) { onSearchCloseClicked(autoCompleteTextView, it) }
            setOnSearchClickListener { onSearchOpened(it) }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    presenter.onQueryTextChange(newText)
                    return true
                }

                // The suggestion count is read before the list is emptied; swapping these two
                // lines would always report zero.
                override fun onQueryTextSubmit(query: String): Boolean {
                    presenter.onQueryTextSubmit(query, adapter.count)
                    adapter.setSuggestions(emptyList())
                    // Returning true tells the SearchView the submit was handled, so it does not
                    // run its own search action.
                    return true
                }
            })
        }
    }


    override fun getAuthenticationType() = authenticationType

    companion object {
        private const val FAQ_SEARCH_RESULTS_FRAGMENT_TAG = "FAQ_SEARCH_RESULTS_TAG"

        /**
         * Starts this screen from any activity with an intent that carries no extras.
         */
        @ScreenTracked
        fun start(from: Activity) = from.startActivity(Intent(from, HelpCenterContainerActivity::class.java))
    }
}
