/*
 * Lists the user's rate alerts in a RecyclerView and reacts to the view model through the
 * RalviLorView callbacks. Those callbacks fill the list, update, refresh or remove single alerts,
 * toggle the empty-state views and open the create-alert screen. Taps, toggles and add actions in
 * the list, plus the create button, are forwarded to the view model through the adapter's
 * listener. Swiping an item to the left is handled by an ItemTouchHelper built around the same
 * adapter. The optional configuration that start() stores in the intent is handed on unchanged
 * when the create-alert screen is opened.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferRalviLorBinding
import com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.adapter.MoneyTransferRalviLorAdapter
import app.auth3.NextStep as AuthMode
import config.FragmentConfiguration
import model.RateAlertSummary
import strings.AppResourceIds
import swipe.SwipeActions
import tracking.ScreenTracked
import activityresult.bindContentView
class MoneyTransferRalviLorActivity :
    RalviLorBaseActivity<RalviLorView, RalviLorViewModel>(),
    RalviLorView {

    override val viewModelClass: Class<RalviLorViewModel> = RalviLorViewModel::class.java

    private lateinit var binding: ActivityMoneyTransferRalviLorBinding

    override fun getAuthMode(): AuthMode = AuthMode.PIN

    private lateinit var ralviLorAdapter: MoneyTransferRalviLorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityMoneyTransferRalviLorBinding::inflate)
        initToolbar(R.id.toolbar, provideBackButton = true)
        title = getString(AppResourceIds.money_transfer_rate_alerts_label_rate_alerts)
        setupRecyclerView()
        setupClickListeners()
        // This runs after ralviLorAdapter is assigned. The view callbacks below use that
        // lateinit field, and it throws if read before setupRecyclerView().
        viewModel.initStateProvider()
    }

    /**
     * init() runs on every start, not only on first creation, so the view model is asked again
     * each time the screen returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.init()
    }

    private fun setupClickListeners() {
        binding.btnCreateAlert.setOnClickListener {
            viewModel.onCreateAlertClicked()
        }
    }

    private fun setupRecyclerView() {
        binding.rvRalviLor.layoutManager = LinearLayoutManager(this)
        binding.rvRalviLor.itemAnimator = DefaultItemAnimator()

        // The listener only forwards each event to the view model; the adapter sees only this
        // interface, not the view model.
        val listener = object : MoneyTransferRalviLorAdapter.InteractionListener {

            override fun onRateAlertClicked(rateAlert: RateAlertSummary) {
                viewModel.onRateAlertClicked(rateAlert)
            }

            override fun onRateAlertToggled(rateAlert: RateAlertSummary, isEnabled: Boolean) {
                viewModel.onRateAlertToggled(rateAlert, isEnabled)
            }

            override fun onAddClicked() {
                viewModel.onAddClicked()
            }
        }
        ralviLorAdapter = MoneyTransferRalviLorAdapter(listener)
        binding.rvRalviLor.adapter = ralviLorAdapter

        // Swipe-only callback: no drag directions, swipe to the left
        ItemTouchHelper(SwipeActions(0, ItemTouchHelper.LEFT, ralviLorAdapter))
            .attachToRecyclerView(binding.rvRalviLor)
    }

    /**
     * These three callbacks work on a single alert inside the adapter, which finds the alert by
     * its object or by its id.
     */
    override fun updateRateAlert(rateAlert: RateAlertSummary) {
        ralviLorAdapter.updateRateAlert(rateAlert)
    }

    override fun refreshRateAlert(rateAlertId: Long) {
        ralviLorAdapter.refreshRateAlert(rateAlertId)
    }

    override fun removeRateAlert(rateAlertId: Long) {
        ralviLorAdapter.removeRateAlert(rateAlertId)
    }

    /**
     * The empty-state views disappear at once without an animation, while showNoAlerts() animates
     * them in.
     */
    override fun hideNoAlerts() {
        binding.ivNoAlerts.visibility = View.GONE
        binding.tvNoAlerts.visibility = View.GONE
    }

    override fun showNoAlerts() {
        animateSlideDown(binding.ivNoAlerts)
        animateSlideDown(binding.tvNoAlerts)
    }

    /**
     * The view is made visible before the animation starts, so it shows while it slides in. Each
     * call loads a new animation instance, so both empty-state views animate on their own.
     */
    private fun animateSlideDown(view: View) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_text_slide_down)
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    /**
     * The configuration this activity was started with, which may be null, is read from the intent
     * again and passed on to the create-alert screen.
     */
    override fun navigateToCreateAlert() {
        navigator.openCreateAlert(
            this,
            IntentCompat.getParcelableExtra(intent, "EXTRA_CONFIGURATION", FragmentConfiguration::class.java)
        )
    }

    /**
     * Both lists reach the adapter in a single call, so target and daily alerts are always set
     * together.
     */
    override fun showRalviLor(targetRalviLor: List<RateAlertSummary>, dailyRalviLor: List<RateAlertSummary>) {
        ralviLorAdapter.setAlerts(targetRalviLor, dailyRalviLor)
    }

    companion object {
        @JvmOverloads
        @ScreenTracked
        fun start(from: Activity, configuration: FragmentConfiguration? = null) {
            val intent = Intent(from, MoneyTransferRalviLorActivity::class.java).apply {
                // The key must match the one navigateToCreateAlert() reads.
                putExtra("EXTRA_CONFIGURATION", configuration)
            }
            from.startActivity(intent)
        }
    }
}
