/*
 * Lets the user pick one option from a filterable list and returns it to the caller as an activity
 * result. SearchContract launches the activity with a PickerUiModel, whose title and options feed
 * the toolbar and SearchResultsAdapter. Query text, item clicks and the up arrow all go to
 * SearchPresenter, which answers through the SearchView methods. updateQuery filters the adapter,
 * openResult finishes with RESULT_OK and the chosen item, and onSearchCleared finishes with
 * RESULT_CANCELED.
 */
package com.fenretia.wallet.obrovia.ui.search

import obrovia.di.ObroViaInjector
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.content.IntentCompat
import search.SearchResultsAdapter
import com.fenretia.wallet.obrovia.ui.search.model.SearchResultParser
import com.fenretia.wallet.obrovia.ui.search.model.SearchSelectionResult
import app.factory.ParsedActivityResultContract
import app.factory.setupToolbar as initToolbar
import databinding.RecyclerWithToolbarBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import picker.PickerUiModel
import searchmodels.SearchResult
import search2.SearchPresenter
import search2.SearchView
import resource.ids.IdResources
import res.MenuResources
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class ObroViaSearchActivity : BaseMvpActivity<SearchView, SearchPresenter>(), SearchView {

    companion object {
        private const val EXTRA_SEARCH_SCREEN_UI_MODEL = "EXTRA_SEARCH_SCREEN_UI_MODEL"
        private const val EXTRA_ITEM = "EXTRA_ITEM"
    }

    private lateinit var binding: RecyclerWithToolbarBinding

    override val presenterClass: Class<SearchPresenter> = SearchPresenter::class.java

    private lateinit var adapter: SearchResultsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are already set when the base
        // activity's creation logic runs.
        ObroViaInjector.injectActivity(this)
        super.onCreate(savedInstanceState)
        binding = RecyclerWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to a default PickerUiModel instead of failing, so the screen
        // opens with whatever title and options that default holds.
        val uiModel = IntentCompat.getParcelableExtra(
            intent, EXTRA_SEARCH_SCREEN_UI_MODEL, PickerUiModel::class.java
        ) ?: PickerUiModel()

        setupToolbar(uiModel.title)
        // Clicks are routed to the presenter; the activity finishes with a result only when the
        // presenter calls openResult.
        adapter = SearchResultsAdapter(uiModel.options) { item -> presenter.onItemClicked(item) }
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar(title: String) {
        initToolbar(IdResources.toolbar, true, title)
        val material = binding.toolbarLayout.toolbar
        material.setTitleCentered(true)
        material.setNavigationIconTint(getThemeColor(this, ColorResources.foregroundColor))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.searcher, menu)
        // If the search service or the menu item's SearchView is unavailable, the menu still
        // inflates but typing does nothing.
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
        searchManager?.let {
            val searchMenuItem = menu.findItem(IdResources.searchMenuId)
            (searchMenuItem.actionView as? androidx.appcompat.widget.SearchView)?.apply {
                setSearchableInfo(it.getSearchableInfo(componentName))
                setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        presenter.onQueryChanged(query)
                        // Returning false lets the SearchView also run its default submit
                        // handling.
                        return false
                    }

                    override fun onQueryTextChange(query: String): Boolean {
                        // Every keystroke is handled like a submit, so the list filters live as
                        // the user types.
                        return onQueryTextSubmit(query)
                    }
                })
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow does not finish the activity here; the presenter decides, and
        // onSearchCleared is where cancellation ends the screen.
        presenter.onClearClicked()
        return true
    }

    override fun updateQuery(query: String) {
        adapter.filter.filter(query)
    }

    override fun openResult(item: SearchResult) {
        // putExtra adds the item to the activity's own launching intent and returns it, so the
        // result carries the original extras plus EXTRA_ITEM.
        setResult(RESULT_OK, intent.putExtra(EXTRA_ITEM, item))
        finish()
    }

    override fun onSearchCleared() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Each error callback shows the base activity's matching timeout, network or general message.
     */
    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    /**
     * The caller receives a SearchSelectionResult built by SearchResultParser, and the input model
     * travels under EXTRA_SEARCH_SCREEN_UI_MODEL, the key that onCreate reads.
     */
    internal class SearchContract : ParsedActivityResultContract<PickerUiModel, SearchSelectionResult>(SearchResultParser()) {
        override fun createIntent(
            context: Context,
            input: PickerUiModel
        ): Intent =
            Intent(context, ObroViaSearchActivity::class.java)
                .putExtra(EXTRA_SEARCH_SCREEN_UI_MODEL, input)
    }
}
