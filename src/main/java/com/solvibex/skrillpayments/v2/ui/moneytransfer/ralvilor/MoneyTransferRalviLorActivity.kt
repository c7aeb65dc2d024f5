/*
 * Lists the user's rate alerts behind PIN authentication and lets them add, open, toggle and swipe
 * alerts. onCreate builds the recycler view and the add button, then asks the presenter to load
 * alerts. The presenter replies through the view methods, which forward to RalviLorAdapter or show
 * and hide the empty state. Adapter callbacks and the add button only forward to the presenter.
 * The optional Configuration from the launching intent is passed on to the create-alert screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferRalviLorBinding as RalviLorBinding
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.Configuration
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.ralvilor.RateAlert
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.swipe.RateAlertSwipeCallback
import kotlin.jvm.JvmStatic

class MoneyTransferRalviLorActivity :
    MoneyTransferBaseActivity<RalviLorView, RalviLorPresenter>(), RalviLorView {

    private lateinit var dataBinding: RalviLorBinding
    /**
     * Assigned in setupRecyclerView; because it is lateinit, any view callback that reaches it
     * earlier throws.
     */
    private lateinit var ralviLorAdapter: RalviLorAdapter

    override val presenterClass: Class<RalviLorPresenter> = RalviLorPresenter::class.java

    override fun getAuthenticationType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_money_transfer_rate_alerts
        )

        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.rate_alerts)

        // The adapter must exist before loadRalviLor, since showRalviLor and addRateAlert write
        // straight into it.
        setupRecyclerView()
        setupClickListeners()
        presenter.loadRalviLor()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from another screen, in addition to the
        // single load in onCreate.
        presenter.onStart()
    }

    override fun openCreateAlert() {
        // Forwards the configuration this screen was launched with; it is null when launch was
        // called without one.
        MoneyTransferCreateAlertActivity.launch(this,
            intent.getParcelableExtra<Configuration>("EXTRA_CONFIGURATION"))
    }

    private fun setupRecyclerView() {
        dataBinding.rvRalviLor.layoutManager = LinearLayoutManager(this)
        dataBinding.rvRalviLor.itemAnimator = DefaultItemAnimator()
        val listener = object : RalviLorAdapter.RalviLorListener {
            override fun onRateAlertClicked(rateAlert: RateAlert) {
                presenter.onRateAlertClicked(rateAlert)
            }

            override fun onAddClicked() {
                presenter.onAddClicked()
            }

            override fun onRateAlertToggled(
                rateAlert: RateAlert,
                isActive: Boolean
            ) {
                presenter.onRateAlertToggled(rateAlert, isActive)
            }
        }
        ralviLorAdapter = RalviLorAdapter(listener)
        dataBinding.rvRalviLor.adapter = ralviLorAdapter
        // No drag directions and left swipes only; swipe handling is given the adapter rather than
        // the presenter.
        val swipeCallback = RateAlertSwipeCallback(0, ItemTouchHelper.LEFT, ralviLorAdapter)

        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(dataBinding.rvRalviLor)
    }

    private fun setupClickListeners() {
        dataBinding.btnAddAlert.setOnClickListener {
            presenter.onCreateAlertClick()
        }
    }

    override fun hideEmptyState() {
        // Hiding is immediate with no animation, unlike showEmptyState.
        dataBinding.ivNoAlerts.visibility = View.GONE
        dataBinding.tvNoAlerts.visibility = View.GONE
    }

    override fun showEmptyState() {
        fadeIn(dataBinding.ivNoAlerts)
        fadeIn(dataBinding.tvNoAlerts)
    }

    private fun fadeIn(view: View) {
        val animate = AnimationUtils.loadAnimation(this, R.anim.anim_text_slide_down)
        // Visibility is set first, since a view left GONE would not be drawn while the slide-down
        // animation runs.
        view.visibility = View.VISIBLE
        view.startAnimation(animate)
    }

    override fun addRateAlert(rateAlert: RateAlert) {
        ralviLorAdapter.addAlert(rateAlert)
    }

    override fun showRalviLor(
        targetRalviLor: List<RateAlert>,
        dailyRalviLor: List<RateAlert>
    ) {
        ralviLorAdapter.setAlerts(targetRalviLor, dailyRalviLor)
    }

    override fun removeRateAlert(rateAlertId: Long) {
        ralviLorAdapter.removeAlert(rateAlertId)
    }

    override fun deactivateRateAlert(rateAlertId: Long) {
        ralviLorAdapter.deactivateAlert(rateAlertId)
    }

    companion object {
        @JvmStatic
        fun launch(from: Activity, configuration: Configuration? = null) {
            from.startActivity(
                Intent(
                    from,
                    MoneyTransferRalviLorActivity::class.java
                ).putExtra("EXTRA_CONFIGURATION", configuration)
            )
        }

    }


}
