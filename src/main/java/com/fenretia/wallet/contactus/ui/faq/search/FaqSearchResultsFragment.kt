/*
 * Shows FAQ search results for a query taken from saved state or, failing that, from the fragment
 * arguments set by newInstance. The presenter drives the screen through the view callbacks,
 * turning loading, results, the empty message, categories and error dialogs on or off. A tapped
 * result goes to the presenter, which may call openArticle; the article screen's result code then
 * returns to the presenter through activityLauncher. searchQuery keeps the latest query passed to
 * search() or restored from state, and onSaveInstanceState writes it out so a recreated view
 * reruns that query.
 */
package com.fenretia.wallet.contactus.ui.faq.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.fenretia.wallet.contactus.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.contactus.ui.faq.browse.BrowseTopicsFragment
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import results.SearchResult
import adapter.FaqSearchResultsAdapter
import categories.FaqCategory
import resources.IdResources
import resources.StringResources
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import faqsearch.FaqSearchResultsPresenter
import faqsearch.FaqSearchResultsView
import articles.FaqArticle
import com.fenretia.wallet.helpcenter.databinding.FragmentFaqSearchResultsBinding

internal class FaqSearchResultsFragment :
    BaseMvpFragment<FaqSearchResultsView, FaqSearchResultsPresenter, FragmentFaqSearchResultsBinding>(),
    FaqSearchResultsView {

    /**
     * Evaluated only when no saved query exists; a fragment created without newInstance throws
     * IllegalStateException here.
     */
    private val queryArgument: String by lazy {
        checkNotNull(arguments?.getString(EXTRA_SEARCH_QUERY)) { "Argument not found. Use newInstance() method." }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqSearchResultsBinding =
        FragmentFaqSearchResultsBinding::inflate

    override val presenterClass: Class<FaqSearchResultsPresenter>
        get() = FaqSearchResultsPresenter::class.java

    private lateinit var adapter: FaqSearchResultsAdapter
    /**
     * Stays null until search() runs or a saved query is restored, so saving before then stores
     * null and the next restore falls back to queryArgument.
     */
    private var searchQuery: String? = null
    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created; registering later throws.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            presenter.onActivityResult(activityResult.resultCode)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built on every view creation, so showSearchResults must not run before
        // onViewCreated or the lateinit read fails.
        adapter = FaqSearchResultsAdapter { article, searchResultPos ->
            presenter.onArticleSelected(article, searchResultPos)
        }
        binding.resultsList.adapter = adapter
        // A saved query wins over the argument and is copied into searchQuery so it is saved again
        // on the next recreation.
        val query = savedInstanceState?.getString(EXTRA_SEARCH_QUERY)?.also { searchQuery = it } ?: queryArgument
        // Runs on each view creation, so returning from the back stack repeats the search.
        presenter.searchArticles(query)
    }

    override fun showLoading() {
        binding.run {
            progressBar.visibility = View.VISIBLE
            resultsList.visibility = View.GONE
            messageText.visibility = View.GONE
        }
    }

    override fun showEmptyState() {
        binding.messageText.run {
            text = getString(StringResources.noSearchResults)
            visibility = View.VISIBLE
        }
    }

    override fun showCategories(faqCategories: List<FaqCategory>) {
        binding.categoriesContainer.visibility = View.VISIBLE
        // replace swaps out any topics fragment added earlier, so repeated calls leave one child
        // in the container.
        val fragment = BrowseTopicsFragment.newInstance(faqCategories)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(IdResources.categoriesContainer, fragment)
        transaction.commit()
    }

    override fun showSearchResults(result: List<SearchResult>, query: String) {
        adapter.submitList(result)
        binding.messageText.run {
            // The count is passed as text; with 3 results for "card" the string gets "3" and
            // "card".
            text = getString(StringResources.searchResultsCount, result.size.toString(), query)
            visibility = View.VISIBLE
        }
        binding.resultsList.visibility = View.VISIBLE
    }

    override fun openArticle(article: FaqArticle) {
        val intent = FaqArticleActivity.getIntent(
            requireActivity(),
            getString(StringResources.faqArticleToolbarTitle),
            article
        )
        activityLauncher.launch(intent)
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideCategories() {
        binding.categoriesContainer.visibility = View.GONE
    }

    /**
     * The dialog's action calls presenter.retry(), leaving the presenter to repeat the failed
     * work.
     */
    override fun showNoInternetError() {
        ConfigurableDialogFragment.showNoInternetConnectionDialog(
            requireActivity(),
            parentFragmentManager
        ) { presenter.retry() }
    }

    override fun showGeneralError() {
        ConfigurableDialogFragment.showGeneralErrorDialog(
            requireActivity(),
            parentFragmentManager
        ) { presenter.retry() }
    }

    override fun close() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Records the query after starting the search so a later recreation reruns this query, not the
     * original argument.
     */
    fun search(query: String) {
        presenter.searchArticles(query)
        searchQuery = query
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SEARCH_QUERY, searchQuery)
    }

    companion object {

        fun newInstance(query: String): FaqSearchResultsFragment {
            return FaqSearchResultsFragment().apply {
                arguments = bundleOf(EXTRA_SEARCH_QUERY to query)
            }
        }

        private const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"
    }
}
