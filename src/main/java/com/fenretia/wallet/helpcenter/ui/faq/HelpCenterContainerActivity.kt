/*
 * Hosts the help center: a toolbar, a HelpCenterFragment in the shared fragment container, and a
 * search action whose autocomplete drop-down lists FAQ suggestions. Search-field events go to the
 * presenter, and the presenter answers through the view methods: showSearchResults fills the
 * drop-down, showSearchQuery opens or updates a results fragment, and showArticle opens an article
 * screen whose result code is passed back to the presenter. The adapter exists only after
 * inflateMenu has run, so showSearchResults must not be called before the menu is built.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import annotations.MethodMarker
import app.auth3.NextStep
import app.ui.search.FaqAutoCompleteAdapter
import app.ui.search.FaqAutoCompleteUiModel
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.faq.search.FaqSearchResultsFragment
import com.fenretia.wallet.helpcenter.ui.helpcenter.HelpCenterFragment
import app.ui.binding2.FragmentToolbarBinding
import menus.MenuResources
import menus.ViewIds
import app.faq.model.FaqArticleUiModel
import app.resourceids.ContactUsStrings
import app.resourceids.ResourceIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class HelpCenterContainerActivity : HelpCenterBaseActivity<FaqSearchView, FaqSearchPresenter>(), FaqSearchView {
    /**
     * Returned by the presenterClass override below.
     */
    private val activityClass = FaqSearchPresenter::class.java
    private lateinit var binding: FragmentToolbarBinding
    /**
     * Assigned only in inflateMenu; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FaqAutoCompleteAdapter
    /**
     * Stays NONE until the presenter calls handleAuthentication; getAuthenticationType reports the
     * current value.
     */
    private var authenticationType = NextStep.NONE

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * which the result API requires. Only the result code reaches the presenter; any returned
     * Intent data is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.handleResult(result.resultCode)
        }

    /**
     * Yields null when the menu has no actionSearch item or its action view is not a SearchView.
     */
    private fun searchViewFrom(menu: Menu): SearchView? {
        return menu.findItem(ViewIds.actionSearch)?.actionView as? SearchView
    }

    private fun openSearchResults(query: String) {
        // The results fragment is added on top of the help center fragment rather than replacing
        // it. Because it is on the back stack, Back removes it and shows the help center again,
        // and the tag lets showSearchQuery find it later.
        supportFragmentManager.beginTransaction()
            .add(
                ResourceIds.fragmentContainer,
                FaqSearchResultsFragment.newInstance(query),
                FAQ_SEARCH_RESULTS_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val FAQ_SEARCH_RESULTS_TAG = "FAQ_SEARCH_RESULTS_TAG"

        @MethodMarker
        fun start(from: Activity) {
            from.startActivity(
                Intent(from, HelpCenterContainerActivity::class.java)
            )
        }
    }

    override val presenterClass: Class<FaqSearchPresenter>
        get() = activityClass

    override fun getAuthenticationType(): NextStep {
        return authenticationType
    }

    /**
     * Reuses an existing results fragment so repeated searches don't stack more fragments.
     */
    override fun showSearchQuery(query: String) {
        val searchFragment = supportFragmentManager.findFragmentByTag(FAQ_SEARCH_RESULTS_TAG) as? FaqSearchResultsFragment

        if (searchFragment == null) {
            openSearchResults(query)
            return
        }

        searchFragment.search(query)
    }

    override fun handleAuthentication(authenticationType: NextStep) {
        this.authenticationType = authenticationType
    }

    override fun inflateMenu(menu: Menu) {
        menuInflater.inflate(MenuResources.searchMenu, menu)

        // Without a SearchView, none of the search listeners or the adapter are set up.
        val searchView = searchViewFrom(menu) ?: return

        (getSystemService(Context.SEARCH_SERVICE) as? SearchManager)
            ?.let { searchView.setSearchableInfo(it.getSearchableInfo(componentName)) }

        // Looks up the SearchView's inner text field by its AppCompat id to style its drop-down
        // and attach the adapter.
        val searchTextView = searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
        // Tints the field's existing drop-down background with the theme colour, then sets it back
        // as the drop-down drawable.
        val dropDownBackground = searchTextView.dropDownBackground.apply {
            setTint(
                getThemeColor(
                    searchTextView.context,
                    ColorResources.searchDropDownBackground
                )
            )
        }
        searchTextView.setDropDownBackgroundDrawable(dropDownBackground)
        // Only a search key-up is consumed here; other keys reach the search field
        searchTextView.setOnKeyListener { _, keyCode, event ->
            event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH
        }
        adapter = FaqAutoCompleteAdapter(this)
        searchTextView.setAdapter(adapter)

        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                // Returning true stops SearchView from rewriting the query with the highlighted
                // suggestion.
                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                val item = adapter.getItem(position)
                presenter.onSearchResultClick(item, position, searchTextView.text.toString())
                return true
            }

        })
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).setOnClickListener {
            // The presenter receives the text and the suggestion count before the field is
            // cleared, and focus returns to the field.
            presenter.showSuggestions(searchTextView.text.toString(), adapter.count)
            searchTextView.setText("")
            searchTextView.requestFocus()
        }
        searchView.setOnSearchClickListener {
            presenter.clearSearch()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The presenter receives the query and the current suggestion count before the
                // drop-down is emptied. Returning true stops SearchView's default handling of the
                // submit.
                presenter.updateSuggestions(query, adapter.count)
                adapter.updateItems(emptyList())
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                presenter.onQueryTextChange(newText)
                return true
            }

        })
    }

    override fun showSearchResults(list: List<FaqAutoCompleteUiModel>) {
        adapter.updateItems(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The app bar include and its toolbar share the id, so the toolbar is taken from the binding.
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores its fragments, so the help center fragment
        // is added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ResourceIds.fragmentContainer, HelpCenterFragment.newInstance()).commit()
        }
        // Runs after the content view and the initial fragment are in place.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        presenter.createOptionsMenu(menu)
        // Returning true keeps the menu shown.
        return true
    }

    override fun showArticle(faqArticle: FaqArticleUiModel) {
        // The article screen receives a fixed title string and the selected article.
        val toolbarTitle = getString(ContactUsStrings.faqArticleTitle)
        resultLauncher.launch(FaqArticleActivity.getIntent(this, toolbarTitle, faqArticle))
    }

}
