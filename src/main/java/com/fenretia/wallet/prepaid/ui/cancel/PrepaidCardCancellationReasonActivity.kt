/*
 * Shows a prepaid card's cancellation reasons as a checklist with an optional comment box, and
 * forwards user actions to the CancellationReasonContract presenter, which answers through the
 * CancellationReasonView methods. The PrepaidCardCancellationUiModel and current BottomSheetMode
 * are read in onCreate from saved state or the launch intent, and written back in
 * onSaveInstanceState under the same keys. Checkbox toggles, bottom sheet dismissals and the
 * cancel button all pass the model's reason list to the presenter. The add-message bottom sheet
 * reports a confirmed message through onConfirm and its dismissal through onAddMessageResult.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.bottomsheet2.BottomSheetDismissConfiguration
import app.checkbox.list.CheckboxListAdapter
import com.solvibex.skrillpayments.R
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import app.prepaidcard.PrepaidCardCancellationUiModel
import resources.FeatureIds
import resources.ResourceIds
import app.ui.util.ViewClickHelper
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardCancellationReasonBinding
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode
import com.fenretia.wallet.prepaid.ui.cancel.view.PrepaidCardAddTextBottomSheet
import javax.inject.Inject

internal class PrepaidCardCancellationReasonActivity :
    CancellationReasonActivityBase<CancellationReasonView, CancellationReasonContract>(),
    CancellationReasonView,
    BottomSheetInput.OnConfirmClickListener {

    private lateinit var binding: ActivityPrepaidCardCancellationReasonBinding
    private lateinit var cancellationUiModel: PrepaidCardCancellationUiModel
    /**
     * Read by the checklist listener, updated by the presenter through setBottomSheetMode and by
     * onConfirm, and kept across recreation.
     */
    private lateinit var bottomSheetMode: BottomSheetMode

    @Inject
    lateinit var dashboardFlow: Navigator

    override val nextStep = NextStep.PIN
    override val presenterClass = CancellationReasonContract::class.java

    /**
     * Built lazily, so the adapter only exists once onCreate assigns it to the recycler view; its
     * listener reads the lateinit fields at click time, not at creation.
     */
    private val adapter by lazy {
        createAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardCancellationReasonBinding::inflate)

        setupToolbar(FeatureIds.prepaidCardCancellation, true)

        // Restores the saved state after recreation, otherwise falls back to the launch data
        cancellationUiModel = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                "PPC_CANCELLATION_REASON_UI_MODEL",
                PrepaidCardCancellationUiModel::class.java
            )
        }
            ?: getRequiredParcelableExtra("PPC_CANCELLATION_REASON_UI_MODEL")
        // A fresh Add mode is used when there is no saved state or no saved mode.
        bottomSheetMode = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                "PPC_BOTTOM_SHEET_MODE",
                BottomSheetMode::class.java
            )
        }
            ?: BottomSheetMode.Add()

        // Runs after the model is restored, since it needs the card brand.
        presenter.loadCardBrand(cancellationUiModel.cardBrand)
        binding.recyclerView.adapter = adapter

        binding.messageBox.apply {
            ViewClickHelper.setOnClick(this) {
                presenter.onCommentConfirmed(text.toString())
            }
            // The watcher sits on the caption text inside the message box and reports each edit
            // together with whether the box is currently shown.
            findViewById<TextView>(R.id.caption).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onCommentBoxChanged(
                        CommentBoxData(
                            s.toString(),
                            this@apply.visibility == View.VISIBLE
                        )
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
        // The comment comes from the message box text and is null when that text is null.
        ViewClickHelper.setOnClick(binding.btnCancelCard) {
            presenter.cancelCard(
                cardId = cancellationUiModel.cardId,
                cancellationUiModel.cancellationReasons,
                binding.messageBox.text?.toString()
            )
        }
    }

    /**
     * Resubmits the model's reason list on every resume, so the list is shown again after
     * returning from another screen or the bottom sheet.
     */
    override fun onResume() {
        super.onResume()
        adapter.submitList(cancellationUiModel.cancellationReasons)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("PPC_CANCELLATION_REASON_UI_MODEL", cancellationUiModel)
        outState.putParcelable("PPC_BOTTOM_SHEET_MODE", bottomSheetMode)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnCancelCard.isEnabled = isEnabled
    }

    override fun showTitle(description: String) {
        binding.sectionHeader.title = description
    }

    override fun showComment(comment: String) {
        binding.messageBox.text = comment
    }

    override fun showMessageBox() {
        binding.messageBox.visibility = View.VISIBLE
    }

    override fun hideMessageBox() {
        binding.messageBox.visibility = View.GONE
    }

    /**
     * After handing over the new list, the row at position is explicitly rebound so the toggled
     * checkbox is redrawn.
     */
    override fun updateCancellationReasons(
        cancellationReasons: MutableList<PrepaidCardCancellationReasonUiModel>,
        position: Int
    ) {
        adapter.submitList(cancellationReasons)
        adapter.notifyItemChanged(position)
    }

    /**
     * Only stores the mode; it takes effect on the next checkbox toggle, confirmation or state
     * save.
     */
    override fun setBottomSheetMode(mode: BottomSheetMode) {
        bottomSheetMode = mode
    }

    /**
     * The sheet is prefilled with the mode's stored comment, and its dismissal is routed back
     * through onAddMessageResult.
     */
    override fun showAddMessageBottomSheet(mode: BottomSheetMode) {
        PrepaidCardAddTextBottomSheet.newInstance(
            mode = mode,
            comment = mode.comment,
            title = getString(ResourceIds.addMessageTitle),
            onDismissListener = ::onAddMessageResult
        ).show(supportFragmentManager, "PrepaidCardAddMessageBottomSheet")
    }

    override fun openDashboard() {
        dashboardFlow.openPrepaidTab(this)
    }

    /**
     * Always passes the activity's own reason list, not one from the sheet.
     */
    private fun onAddMessageResult(configuration: BottomSheetDismissConfiguration) {
        presenter.addCustomReason(
            config = configuration,
            checkBoxes = cancellationUiModel.cancellationReasons
        )
    }

    /**
     * The message is mirrored into the current mode so that the mode kept in bottomSheetMode, and
     * saved with the instance state, carries the last confirmed text into the next sheet.
     */
    override fun onConfirm(message: String) {
        presenter.saveComment(message)
        bottomSheetMode.comment = message
    }

    companion object {
        @MethodMarker
        internal fun start(from: Activity, cancellationReasons: PrepaidCardCancellationUiModel) {
            from.startActivity(
                Intent(from, PrepaidCardCancellationReasonActivity::class.java)
                    .putExtra("PPC_CANCELLATION_REASON_UI_MODEL", cancellationReasons)
            )
        }

        /**
         * Each toggle passes the reason id as type and the activity's current mode and reason
         * list, read when the click happens.
         */
        private fun createAdapter(activity: PrepaidCardCancellationReasonActivity): CheckboxListAdapter {
            return CheckboxListAdapter(
                onItemCheckedListener = { id, isChecked ->
                    activity.presenter.updateReasonChecked(
                        bottomSheetMode = activity.bottomSheetMode,
                        type = id,
                        checked = isChecked,
                        reasons = activity.cancellationUiModel.cancellationReasons
                    )
                }
            )
        }
    }
}
