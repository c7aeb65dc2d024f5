/*
 * Shows the user's rate alerts in a RecyclerView, with target-rate and daily-rate alerts passed to
 * the adapter together. Toggling, swiping a row left and the list becoming empty are sent from the
 * adapter to the presenter. The presenter answers through the view methods, which change single
 * rows by id, show the empty state, or report a load error to the host's ConfirmationCallbacks.
 * The adapter is created in onViewCreated, which runs before onStart calls presenter.init, so it
 * exists before any result is delivered.
 */
package com.fenretia.wallet.ralvilor.ui.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.swipeable.RecyclerItemTouchAndroidHelper
import com.fenretia.wallet.ralvilor.databinding.FragmentRalviLorListBinding
import com.fenretia.wallet.ralvilor.ui.list.adapter.RalviLorListAdapter
import fragmenthost.findHostComponent
import app.paymentscreen.ConfirmationCallbacks
import ratealert.RateAlertUiModel
import app.ralvilor.list.BaseRalviLorListFragment
import app.ralvilor.list.RalviLorListPresenterContract
import app.ralvilor.list.RalviLorListView
import app.ralvilor.RalviLorStrings

class RalviLorListFragment :
    BaseRalviLorListFragment<RalviLorListView, RalviLorListPresenterContract, FragmentRalviLorListBinding>(),
    RalviLorListView {

    companion object {
        fun newInstance() = RalviLorListFragment()
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalviLorListBinding =
        FragmentRalviLorListBinding::inflate
    override val viewModelClass: Class<RalviLorListPresenterContract> =
        RalviLorListPresenterContract::class.java
    val layoutId: Int = RalviLorStrings.listLayout

    /**
     * Set in onAttach, the earliest lifecycle step, so it is ready whenever showError runs.
     */
    private lateinit var callback: ConfirmationCallbacks
    private lateinit var ralviLorAdapter: RalviLorListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up through findHostComponent, so this fragment depends on its host providing
        // ConfirmationCallbacks.
        callback = findHostComponent(ConfirmationCallbacks::class)
    }

    /**
     * Runs on every onStart, not once, so coming back to a stopped screen runs init again.
     */
    override fun onStart() {
        super.onStart()
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        // Called once for each view creation, so a rebuilt view tracks another load event.
        presenter.trackLoadEvent()
    }

    private fun setupClickListeners() {
        viewBinding.button.setOnClickListener {
            presenter.onRetry()
        }
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Connects adapter events to the presenter. A deletion is reported as a left swipe, the
        // only swipe direction allowed below.
        ralviLorAdapter = RalviLorListAdapter(object : RalviLorListAdapter.InteractionListener {
            override fun onEnabledChanged(rateAlert: RateAlertUiModel, isEnabled: Boolean) {
                presenter.setRateAlertEnabled(rateAlert, isEnabled)
            }

            override fun onRateAlertDeleted(rateAlert: RateAlertUiModel) {
                presenter.onRateAlertSwipedLeft(rateAlert)
            }

            // The adapter says when its list becomes empty, and the presenter decides whether to
            // call showEmptyState.
            override fun onAlertsEmpty() {
                presenter.refreshEmptyState()
            }
        })
        viewBinding.recyclerView.adapter = ralviLorAdapter
        // Alerts can only be swiped to the left, dragging is disabled
        ItemTouchHelper(RecyclerItemTouchAndroidHelper(0, ItemTouchHelper.LEFT, ralviLorAdapter))
            .attachToRecyclerView(viewBinding.recyclerView)
    }

    /**
     * Only hides the empty-state views, so they do not stay on screen from an earlier empty result
     * while data loads.
     */
    override fun showLoading() {
        viewBinding.ivNoAlerts.visibility = View.GONE
        viewBinding.tvNoAlerts.visibility = View.GONE
    }

    override fun showRalviLor(
        targetRalviLor: List<RateAlertUiModel>,
        dailyRalviLor: List<RateAlertUiModel>,
    ) {
        ralviLorAdapter.setRalviLor(targetRalviLor, dailyRalviLor)
    }

    /**
     * Load errors are not shown here. They go to the host's confirmation callback.
     */
    override fun showError() {
        callback.onConfirmClicked()
    }

    /**
     * For a failed change to one alert, only that row is refreshed by id, and the rest of the list
     * is left as it is.
     */
    override fun showRateAlertError(rateAlertId: String) {
        ralviLorAdapter.refreshRateAlert(rateAlertId)
    }

    override fun showRateAlertUpdated(rateAlert: RateAlertUiModel) {
        ralviLorAdapter.updateRateAlert(rateAlert)
    }

    override fun showEmptyState() {
        viewBinding.ivNoAlerts.animateIn()
        viewBinding.tvNoAlerts.animateIn()
    }

    override fun showRateAlertDeleted(rateAlertId: String) {
        ralviLorAdapter.removeRateAlert(rateAlertId)
    }

    /**
     * A new Animation is loaded on each call, so the image and text each get their own instance.
     * Visibility is set before the animation starts so that the slide can be seen.
     */
    private fun View.animateIn() {
        val slideDown: Animation = AnimationUtils
            .loadAnimation(requireContext(), R.anim.anim_text_slide_down)
        visibility = View.VISIBLE
        startAnimation(slideDown)
    }


}
