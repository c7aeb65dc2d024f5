/*
 * Base screen for picking one item from a searchable list and handing it back to the caller as an
 * activity result. onCreate registers back handling, binds the layout, sets up the toolbar and
 * then calls presenter.init(), and a subclass supplies the adapter through setupResults. Text
 * typed into the menu's SearchView goes to presenter.submitQuery, and showQuery runs the adapter's
 * filter. The presenter doubles as the item listener. showItem returns the chosen Parcelable under
 * SearchContract.EXTRA_ITEM with RESULT_OK, while back or the home button returns RESULT_CANCELED.
 */
package com.fenretia.wallet.base.ui.search

import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.search.SearchView
import activityresult.bindContentView
import com.fenretia.wallet.base.R
import com.fenretia.wallet.base.databinding.ActivitySearchBinding
import com.fenretia.wallet.base.ui.BaseActivity

@Suppress("LeakingThis")
abstract class SearchActivity<V : SearchView<T>, P : SearchPresenter<T, V>, T>
    : BaseActivity<V, P>(), SearchView<T> {

    companion object {
        /**
         * Builds shared-element options for opening this screen from sharedElement, or returns
         * null when that view has no transition name.
         */
        fun getActivityOptions(context: Activity, sharedElement: View): ActivityOptionsCompat? {
            val transitionName = ViewCompat.getTransitionName(sharedElement)
            return if (transitionName != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    sharedElement,
                    transitionName
                )
            } else {
                null
            }
        }
    }

    private lateinit var binding: ActivitySearchBinding
    private var adapter: SearchAdapter<T>? = null

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            finishCancelled()
        }
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        // No enter animation for the screen being revealed while this one fades out, and showItem
        // closes the same way.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override val nextStep: NextStep get() {
        // Defaults to PIN when the launching intent has no show_pin extra, so only an explicit
        // false skips it.
        return if (intent.getBooleanExtra("show_pin", true)) {
            NextStep.PIN
        } else {
            NextStep.NONE
        }
    }

    protected val listener: SearchAdapter.SearchListener<T>
        get() = presenter

    override fun showItem(item: Parcelable) {
        setResult(Activity.RESULT_OK, Intent().putExtra(SearchContract.EXTRA_ITEM, item))
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    protected fun setupResults(adapter: SearchAdapter<T>?) {
        // A null argument keeps the previously stored adapter for showQuery, while the list itself
        // is still given the argument.
        if (adapter != null) {
            this.adapter = adapter
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivitySearchBinding::inflate)
        // The caller's shared view must carry this same name for the transition built by
        // getActivityOptions to match the list.
        ViewCompat.setTransitionName(binding.recyclerView, "ANIMATION_SEARCH")
        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        title = getString(R.string.searchTitle)
        // init runs last, once the binding, toolbar and title are in place.
        presenter.init()

    }

    @Suppress("ReturnCount")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menuSearch, menu)
        val searchItem = menu.findItem(R.id.search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = searchItem?.actionView as? androidx.appcompat.widget.SearchView
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    presenter.submitQuery(query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every keystroke is handled as a submit, so results filter as the user types,
                    // and returning false leaves the SearchView's default handling in place.
                    return onQueryTextSubmit(newText)
                }

            })
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> { // app icon in action bar clicked
                finishCancelled()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showQuery(query: String?) {
        adapter?.getFilter()?.filter(query)
    }
}
