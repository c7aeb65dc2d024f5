/*
 * Lets the user search a merchant list passed in the intent and pick one to preview a deposit.
 * start() packs the list, and onCreate unpacks it, wires the RecyclerView and hands the list to
 * the presenter, which pushes disclaimers and merchants back into the adapter. Typed text goes to
 * the presenter, then to filterMerchants, then to the adapter's filter. Merchant taps arrive
 * through the adapter listener and return from the presenter as openMerchantDepositPreview.
 * showMerchantList and showNoMerchantsFound toggle the list and the not-found image and text as
 * opposite sets.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.merchant

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.MerchantSearchBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.deposit.merchant.preview.UsMerchantDepositPreviewActivity
import com.solvibex.skrillpayments.v2.ui.deposit.model.UsMerchantUiModel

class MerchantSearchActivity : BaseMvpActivity<MerchantSearchView, MerchantSearchPresenterContract>(),
    MerchantSearchView, MerchantListAdapter.MerchantListAdapterListener {

    private lateinit var binding: MerchantSearchBinding

    /**
     * The adapter is created with this activity as its click listener and is attached to the
     * RecyclerView in setupViews.
     */
    private val adapter = MerchantListAdapter(this)

    override val presenterClass: Class<MerchantSearchPresenterContract>
        get() = MerchantSearchPresenterContract::class.java

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which reads rvMerchants from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_search)
        // This is null when the activity starts without the extra, and then nothing is loaded and
        // the list stays empty.
        val merchants = intent.getParcelableArrayListExtra<UsMerchantUiModel>("MERCHANT_LIST")
        // Views are set up before loading, so the disclaimers and merchants the presenter sends
        // land in an adapter that is already attached.
        setupViews()
        merchants?.let { presenter.loadMerchants(merchants) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Of this menu, only the action_search item is used, through findSearchView.
        menuInflater.inflate(R.menu.menu_money_transfer_countries_currencies, menu)
        val searchView = findSearchView(menu)
        searchView?.let {
            // With the safe cast, a missing search service only skips the searchable info. The
            // query listener is still installed.
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchManager?.let {
                searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(
                        componentName
                    )
                )
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering already runs on every text change.
                override fun onQueryTextSubmit(query: String): Boolean {
                    // do nothing
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke re-filters the list, so typing "ab" filters by "a" and then
                    // by "ab".
                    presenter.onQueryChanged(newText)
                    return false
                }
            })
        }
        // Returning true lets the menu be displayed.
        return true
    }

    override fun onScrollToTopRequested() {
        // The scroll goes through the presenter, which calls back scrollListToTop.
        presenter.scrollToTop()
    }

    override fun scrollListToTop() {
        binding.rvMerchants.smoothScrollToPosition(0)
    }

    override fun showDisclaimers(disclaimers: List<String>) {
        adapter.setDisclaimers(disclaimers)
    }

    override fun showMerchantList() {
        binding.rvMerchants.visibility = View.VISIBLE
        binding.ivMerchantNotFound.visibility = View.GONE
        binding.tvMerchantNotFound.visibility = View.GONE
    }

    override fun showMerchants(merchants: List<UsMerchantUiModel>) {
        adapter.setMerchants(merchants)
    }

    override fun filterMerchants(query: String) {
        // Android's Filter works asynchronously. Results are published later on the main thread,
        // so the list may not have changed yet when this returns.
        adapter.filter.filter(query)
    }

    override fun onMerchantClicked(merchant: UsMerchantUiModel) {
        presenter.onMerchantSelected(merchant)
    }

    override fun openMerchantDepositPreview(usMerchantUiModel: UsMerchantUiModel) {
        UsMerchantDepositPreviewActivity.start(this, usMerchantUiModel)
    }

    override fun showNoMerchantsFound() {
        binding.rvMerchants.visibility = View.GONE
        binding.ivMerchantNotFound.visibility = View.VISIBLE
        binding.tvMerchantNotFound.visibility = View.VISIBLE
    }

    private fun setupViews() {
        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.merchant_search_title)

        binding.rvMerchants.layoutManager = LinearLayoutManager(this)
        binding.rvMerchants.adapter = adapter
    }

    private fun findSearchView(optionsMenu: Menu): SearchView? {
        // The result is null if the menu lacks action_search, if the item has no action view, or
        // if that view is not a SearchView. In each of these cases onCreateOptionsMenu skips all
        // search setup.
        val menuItem: MenuItem? = optionsMenu.findItem(R.id.action_search)
        val actionView: View? = menuItem?.actionView
        return (actionView as? SearchView)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, merchantList: List<UsMerchantUiModel>) {
            val intent = Intent(context, MerchantSearchActivity::class.java).apply {
                putParcelableArrayListExtra("MERCHANT_LIST", merchantList as ArrayList<UsMerchantUiModel>)
            }
            context.startActivity(intent)
        }
    }
}
