/*
 * Shows a scrollable list of timezone entries whose descriptions expand and collapse on tap.
 * onCreate builds the view and list, then calls presenter.init(), which sends entries back through
 * showTimezones. The activity keeps the last list it was given. A tap passes that list to the
 * presenter, which returns a new list and a scroll request.
 */
package com.fenretia.wallet.belvolio.ui.info.timezone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorResources
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep
import app.viewbinding2.ActivityAnalyticsTimezonesBinding
import app.res.ids.IdResources
import app.timezone.TimezoneUiModel
import strings.StringRes
import app.ui.util.getThemeColor
class AnalyticsTimezonesActivity : AnalyticsTimezonesActivityBase<AnalyticsTimezonesView, AnalyticsTimezonesPresenter>(),
    AnalyticsTimezonesView {

    private lateinit var binding: ActivityAnalyticsTimezonesBinding
    private lateinit var listAdapter: AnalyticsTimezonesAdapter

    /**
     * Stays null until the first showTimezones call. Until then a tap passes null and the
     * presenter ignores it.
     */
    private var timezones: List<TimezoneUiModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAnalyticsTimezonesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()

        // This must run after setupRecyclerView, because showTimezones reads the lateinit
        // listAdapter and would throw if it were still unset.
        presenter.init()
    }

    private fun setupToolbar() {
        initToolbar(IdResources.toolbar, true)

        AppCompatResources.getDrawable(this, R.drawable.ic_ui_close)?.let { drawable ->
            drawable.setTint(getThemeColor(this, ColorResources.iconColor))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(drawable)
            }
        }

        setTitle(StringRes.analyticsTimezonesTitle)
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(this@AnalyticsTimezonesActivity)
        listAdapter = AnalyticsTimezonesAdapter(
            onTimezoneClickListener = object : AnalyticsTimezonesAdapter.TimezoneClickListener {
                override fun onTimezoneClick(title: String, position: Int) {
                    // Passes the cached list instead of reading the adapter, so the toggle works
                    // on the list that was last submitted.
                    presenter.toggleTimezone(title, position, timezones)
                }
            }
        )
        adapter = listAdapter
    }

    override fun showTimezones(timezones: List<TimezoneUiModel>) {
        this.timezones = timezones
        listAdapter.submitTimezones(timezones)
    }

    override val presenterClass: Class<AnalyticsTimezonesPresenter> = AnalyticsTimezonesPresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun scrollToPosition(position: Int) {
        with(binding.recyclerView) {
            // The scroll waits 100 ms instead of running at once, because submitTimezones hands
            // the list to an AsyncListDiffer that applies it asynchronously.
            postDelayed({ scrollRecyclerTo(this, position) }, 100)
        }
    }

    companion object {
        fun start(from: Context) = from.startActivity(Intent(from, AnalyticsTimezonesActivity::class.java))

        /**
         * Despite its name, size is the target adapter position.
         */
        private fun scrollRecyclerTo(view: RecyclerView, size: Int) = view.smoothScrollToPosition(size)
    }
}
