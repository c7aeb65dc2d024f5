/*
 * Shows a list of rate alerts and passes the list's toggle, remove and add actions, plus the
 * create-alert button, to the RalviLorMvp presenter. The presenter updates the screen through the
 * View callbacks at the bottom, which change the adapter's items or show and hide the empty-state
 * image and text. start stores an optional RateAlertConfiguration in the launching intent, and
 * navigateToConfiguration reads it back when the presenter asks for the configuration screen.
 * onCreate must finish wiring the binding, adapter, swipe handling and button before it calls
 * presenter.onViewCreated.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.c_2
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferRalviLorBinding as MoneyTransferRalviLorBinding
import configuration.RateAlertConfiguration
import ratealert.RateAlert
import swipe.SwipeCallback

internal class MoneyTransferRalviLorActivity: MoneyTransferBaseActivity<RalviLorMvp.View, RalviLorMvp.Presenter>(),
    RalviLorMvp.View {

    override val viewModelClass: Class<RalviLorMvp.Presenter> = RalviLorMvp.Presenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    private lateinit var dataBinding: MoneyTransferRalviLorBinding

    private lateinit var ralviLorAdapter: RalviLorAdapter

    companion object {

        /**
         * Both start and navigateToConfiguration use this key, so changing it in one place alone
         * would drop the configuration.
         */
        private const val extraConfigurationKey = "EXTRA_CONFIGURATION"

        @JvmStatic
        @JvmOverloads
        fun start(
            from: Activity,
            configuration: RateAlertConfiguration? = null
        ) = from.startActivity(
            Intent(from, MoneyTransferRalviLorActivity::class.java)
                .putExtra(extraConfigurationKey, configuration)
        )
    }

    /**
     * Order matters here. The binding must exist before the list and button setup use it. The
     * adapter must be built before the presenter is told the view exists, because the view
     * callbacks below use the lateinit ralviLorAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_rate_alerts)
        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.money_transfer_rate_alerts_title)
        setupRecyclerView()
        setupClickListener()
        // This is the last step, so the presenter never meets a view whose adapter or binding is
        // missing.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the screen becomes visible again, not only after onCreate, so
        // presenter.onViewStarted can be called many times for one onViewCreated.
        presenter.onViewStarted()
    }

    private fun onClickAction(view: android.view.View) {
        presenter.onCreateAlertClicked()
    }

    private fun setupClickListener(){
        c_2.K(dataBinding.createAlertButton, this::onClickAction)
    }

    private fun setupRecyclerView() {
        dataBinding.ralviLorList.apply {
            layoutManager = LinearLayoutManager(this@MoneyTransferRalviLorActivity)
            itemAnimator = DefaultItemAnimator()
            // This listener only forwards the adapter's events to the presenter. Changes to the
            // list come back later through addRateAlert, removeRateAlert, hideRateAlert and
            // showRalviLor.
            ralviLorAdapter =
                RalviLorAdapter(
                    object : RalviLorAdapter.Listener {
                        override fun onToggleChanged(
                            rateAlert: RateAlert,
                            enabled: Boolean,
                        ) {
                            presenter.onRateAlertToggled(rateAlert, enabled)
                        }

                        override fun onRemoveClicked(rateAlert: RateAlert) {
                            presenter.onRateAlertRemoved(rateAlert)
                        }

                        override fun onAddClicked() {
                            presenter.onAddRateAlertClicked()
                        }
                    },
                )
            adapter = ralviLorAdapter
        }
            // Swiping an item to the left is handled by the adapter
            ItemTouchHelper(SwipeCallback(0,ItemTouchHelper.LEFT,ralviLorAdapter)).attachToRecyclerView(
                dataBinding.ralviLorList)

    }

    /**
     * The view is made VISIBLE before the animation starts so the fade can be seen, because an
     * animation on a GONE view shows nothing.
     */
    private fun fadeInView(view: android.view.View) {
        AnimationUtils.loadAnimation(this, R.anim.fade_in)
            .also {
                view.visibility = android.view.View.VISIBLE
                view.startAnimation(it)
            }
    }

    override fun addRateAlert(rateAlert: RateAlert) {
        ralviLorAdapter.addItem(rateAlert)
    }

    /**
     * Items are matched by the alert's Long id, not by their position in the list.
     */
    override fun removeRateAlert(id: Long) {
        ralviLorAdapter.removeItem(id)
    }

    override fun hideRateAlert(id: Long) {
        ralviLorAdapter.hideItem(id)
    }

    /**
     * Target alerts and daily alerts are passed as two separate lists, and the adapter decides how
     * to combine and show them.
     */
    override fun showRalviLor(targetRalviLor: List<RateAlert>, dailyRalviLor: List<RateAlert>) {
        ralviLorAdapter.showItems(targetRalviLor, dailyRalviLor)
    }

    override fun showEmptyState() {
        fadeInView(dataBinding.ivNoAlerts)
        fadeInView(dataBinding.tvNoAlerts)
    }

    /**
     * GONE is set at once, with no fade-out, so the empty-state views stop taking up layout space
     * straight away.
     */
    override fun hideEmptyState() {
        dataBinding.ivNoAlerts.visibility = android.view.View.GONE
        dataBinding.tvNoAlerts.visibility = android.view.View.GONE
    }

    override fun navigateToConfiguration() {
        router.openRateAlertConfiguration(
            this,
            IntentCompat.getParcelableExtra(
                intent,
                extraConfigurationKey,
                RateAlertConfiguration::class.java
            )
        )
    }
}
