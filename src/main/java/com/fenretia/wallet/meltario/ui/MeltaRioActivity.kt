/*
 * Shows the restricted-funds screen for a MeltaRioUiModel that start passes in as a parcelable
 * intent extra. onCreate binds the layout, sets up the list and the close button, then hands the
 * model to the presenter. The presenter calls back the show* methods, which fill the toolbar
 * title, the header, the disclaimer, the list of restricted funds and the three summary rows. The
 * close button only finishes the activity.
 */
package com.fenretia.wallet.meltario.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.balance3.MeltaRioUiModel
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.DividerItemDecorationAndroidHelper
import resources.ids2.StringResourceIds
import gartetor.adapter.GarteTorListAdapter
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import viewbinding.ViewBindingLayout

class MeltaRioActivity :
    Hilt_MeltaRioActivity<MeltaRioView, MeltaRioPresenter>(),
    MeltaRioView {

    /**
     * Created with the activity and attached in setupRecyclerView; showBalanceItems later submits
     * the model's restricted funds to it.
     */
    private val adapter = GarteTorListAdapter()

    /**
     * Read on first use, which is inside onCreate, because the activity's intent is not yet
     * attached while the activity is being constructed.
     */
    private val uiModel: MeltaRioUiModel by lazy { loadUiModelFromExtras(this) }
    /**
     * Set in onCreate before presenter.loadUiModel runs; any show* callback that ran before that
     * would hit an uninitialized lateinit property and throw.
     */
    private lateinit var binding: ViewBindingLayout

    override val presenterClass: Class<MeltaRioPresenter> =
        MeltaRioPresenter::class.java

    override val nextStep: NextStep = NextStep.PIN

    override fun showDisclaimer(meltaRioUiModel: MeltaRioUiModel) {

        binding.disclaimerView.apply {
            setText(meltaRioUiModel.disclaimerTitle)
            setType(DisclaimerView.DisclaimerSeverity.WARNING)
        }

    }

    override fun showBalanceItems(meltaRioUiModel: MeltaRioUiModel) {

        // Each entry of restrictedFunds becomes one row of the recycler view.
        adapter.submitList(meltaRioUiModel.restrictedFunds)
    }

    override fun showRoundedListViews(roundedListViews: List<GarteTorUiModel>) {
        with(binding.roundedListView) {
            visibility = View.VISIBLE
            setUiModels(roundedListViews)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding and the recycler view must be ready before loadUiModel, since every show*
        // callback works through them.
        binding = bindContentView { inflateBinding(it) }
        setupRecyclerView()
        setupCloseButton()

        presenter.loadUiModel(uiModel)
    }

    override fun showTitleHeader(meltaRioUiModel: MeltaRioUiModel) {

        with(binding.titleHeader) {
            setTagVisibility(false)
            setSubTitleVisibility(false)
            setDateVisibility(false)

            // The title comes from a string resource, and the amount shown is the model's
            // totalAmountExcluded.
            setTitle(getString(StringResourceIds.balance_restricted_funds_title))
            setAmount(meltaRioUiModel.totalAmountExcluded)
            setIcon(meltaRioUiModel.icon)

        }

    }

    override fun showToolbarTitle(meltaRioUiModel: MeltaRioUiModel) {
        // Sets up the toolbar with up navigation before the screen title from the model is
        // applied.
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)
        title = meltaRioUiModel.screenTitle
    }

    private fun setupCloseButton() {
        with(binding.button) {
            c_2.C(this, this@MeltaRioActivity::onCloseClicked)
        }
    }

    /**
     * Ignores the clicked view and just closes the screen.
     */
    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView.addItemDecoration(
            DividerItemDecorationAndroidHelper(
                ContextCompat.getDrawable(this, R.drawable.list_item_divider)
            )
        )

        recyclerView.adapter = adapter
    }

    companion object {
        @MethodMarker
        fun start(
            from: Context,
            meltaRioUiModel: MeltaRioUiModel
        ) {
            // The model goes in under BALANCE_SEGREGATION_EXTRA, the same key that
            // loadUiModelFromExtras reads back.
            from.startActivity(Intent(from, MeltaRioActivity::class.java).putExtras(bundleOf(
                BALANCE_SEGREGATION_EXTRA to meltaRioUiModel
            )))
        }


        private fun loadUiModelFromExtras(activity: MeltaRioActivity) =
            activity.getRequiredParcelableExtra<MeltaRioUiModel>(BALANCE_SEGREGATION_EXTRA)

        private const val BALANCE_SEGREGATION_EXTRA = "BALANCE_SEGREGATION_EXTRA"
        private fun inflateBinding(inflater: LayoutInflater) = ViewBindingLayout.inflate(inflater)
    }
}
