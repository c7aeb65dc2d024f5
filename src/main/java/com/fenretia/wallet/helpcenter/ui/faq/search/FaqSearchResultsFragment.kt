/*
 * Shows the results of an FAQ search and lets the user open an article or browse topics.
 * newInstance stores the first query in the arguments. onViewCreated builds the list adapter and
 * submits that query, or the one saved on recreation, to the presenter. The presenter then calls
 * back the view methods to fill the list and title, switch the skeleton and categories container,
 * open an article or show dialogs. The article screen's result code and every dialog dismissal go
 * back to the presenter, and search() lets the host run a new query on the same screen.
 */
package com.fenretia.wallet.helpcenter.ui.faq.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.helpcenter.databinding.FragmentFaqSearchResultsBinding
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsFragment
import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqCategoriesUiModel
import app.helpcenter4.FaqSearchResult
import app.faq.search.FaqSearchResultsPresenterContract
import app.faq.search.FaqSearchResultsView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import app.resourceids.ContactUsStrings
import app.resourceids.ResourceIds
import app.ui.search.SearchResultAdapter

internal class FaqSearchResultsFragment : MvpFragment<FaqSearchResultsView, FaqSearchResultsPresenterContract, FragmentFaqSearchResultsBinding>(),
    FaqSearchResultsView {

    /**
     * Lazy and read only in onViewCreated when there is no saved state; it throws
     * IllegalStateException if the fragment was built without newInstance.
     */
    private val searchQuery: String by lazy {
        arguments?.getString(EXTRA_SEARCH_QUERY)
            ?: error("Argument not found. Use newInstance() method.")
    }
    /**
     * Created in onViewCreated, so a presenter call to showSearchResults before the view exists
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SearchResultAdapter
    /**
     * The last query given to the presenter, kept for onSaveInstanceState; it stays null until
     * onViewCreated runs, and then a null is saved.
     */
    private var query: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqSearchResultsBinding =
        FragmentFaqSearchResultsBinding::inflate

    override val presenterClass: Class<FaqSearchResultsPresenterContract>
        get() = FaqSearchResultsPresenterContract::class.java

    override fun showSearchResults(result: List<FaqSearchResult>, query: String) {
        adapter.submitList(result)
        // The count is passed as text, so 3 results for "card" fill the format with "3" and
        // "card".
        viewBinding.titleText.text = getString(ContactUsStrings.searchResultsTitleCount, result.size.toString(), query)
        viewBinding.titleText.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        // Reveals the skeleton and hides both the list and the title; hideLoading is what hides
        // the skeleton again.
        viewBinding.skeleton.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.titleText.visibility = View.GONE
    }

    override fun showNoInternetDialog() {
        ConfigurableDialogFragment.showNoInternetConnectionDialog(
            activity = requireActivity(),
            fragmentManager = parentFragmentManager
        ) {
            // Dismissing the dialog hands control back to the presenter instead of closing the
            // screen here.
            presenter.onBackPressed()
        }
    }

    override fun showLoadingState() {
        // Only the categories container is hidden; the skeleton and list keep their current
        // visibility.
        viewBinding.fragmentContainer.visibility = View.GONE
    }

    override fun hideLoading() {
        viewBinding.skeleton.visibility = View.GONE
    }

    override fun close() {
        parentFragmentManager.popBackStack()
    }

    override fun showGeneralErrorDialog() {
        ConfigurableDialogFragment.showGeneralErrorDialog(
            activity = requireActivity(),
            fragmentManager = parentFragmentManager
        ) {
            presenter.onBackPressed()
        }
    }

    override fun hideEmptyState() {
        // Reuses the title line for the no-results message and leaves the list visibility as it
        // is.
        viewBinding.titleText.text = getString(ContactUsStrings.noSearchResults)
        viewBinding.titleText.visibility = View.VISIBLE
    }

    /**
     * Registered as a property initializer because AndroidX throws if registerForActivityResult is
     * called once the fragment has been created; only the result code is passed on and any
     * returned Intent data is dropped.
     */
    private val articleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onActivityResult(it.resultCode)
        }

    override fun showArticle(article: FaqArticleUiModel) {
        articleLauncher.launch(
            FaqArticleActivity.getIntent(
                requireActivity(),
                getString(ContactUsStrings.faqArticleTitle),
                article
            )
        )
    }

    override fun showCategories(faqCategories: List<FaqCategoriesUiModel>) {
        viewBinding.fragmentContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction().apply {
            // replace swaps out any earlier BrowseTopicsFragment, so repeated calls keep one child
            // instead of stacking them.
            replace(
                ResourceIds.browseTopicsContainer,
                BrowseTopicsFragment.newInstance(faqCategories)
            )
            // A plain commit throws IllegalStateException if it runs after the fragment's state
            // was saved.
            commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap passes the article and its position to the presenter, with the position
        // converted by toInt.
        adapter = SearchResultAdapter { resultArticle, position ->
            presenter.onResultArticleClicked(
                article = resultArticle,
                position = position.toInt()
            )
        }
        viewBinding.recyclerView.adapter = adapter

        // The last searched query survives recreation; otherwise the initial argument is used
        val query =
            savedInstanceState?.getString(EXTRA_SEARCH_QUERY) ?: searchQuery
        // The query is submitted again on every view creation, so the presenter reloads results
        // after a rotation or a return from the back stack.
        presenter.submitQuery(query)
        this.query = query
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the last query makes a search() made after launch win over the original argument
        // when the fragment is recreated.
        outState.putString(EXTRA_SEARCH_QUERY, query)
    }

    /**
     * Lets the host run a new search without replacing the fragment; the query is recorded so
     * recreation restores it.
     */
    fun search(query: String) {
        presenter.submitQuery(query)
        this.query = query
    }

    companion object {
        /**
         * One key serves both the creation arguments and the saved state bundle.
         */
        const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"

        fun newInstance(query: String): FaqSearchResultsFragment =
            FaqSearchResultsFragment().apply {
                arguments = bundleOf(
                    EXTRA_SEARCH_QUERY to query
                )
            }
    }
}
