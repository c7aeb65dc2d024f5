/*
 * Runs the edit-widgets screen, where the user reorders enabled widgets by dragging and moves
 * widgets between an enabled and a disabled list. User actions go to the presenter. Widget clicks
 * send both adapters' current lists and the clicked item, and changes to the enabled list send
 * that list together with the stored model. The activity keeps whatever model the presenter last
 * passed to setUiModel and sends that model's two lists back when saving. finishWithResult closes
 * the screen with a success result.
 */
package com.fenretia.wallet.dashboard.ui.editwidgets

import activityresult.ResultStatusHandler
import activityresult.bindContentView
import customerfeedback.ui.DraggableWidgetAdapter
import customerfeedback.ui.RemovableWidgetAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.recyclerview.callbacks.OnCurrentListChangedListener
import ui.recyclerview.callbacks.OnItemClearedListener
import jalratra.SpacingItemDecoration
import ui.recyclerview.callbacks.WidgetTouchCallback
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import databinding.ActivityEditWidgetsBinding
import app.dashboard.domain.EditWidgetsUiModel
import app.dashboard.domain.WidgetItemUiModel
import app.auth3.NextStep

class EditWidgetsActivity : HiltEditWidgetsActivity<EditWidgetsView, EditWidgetsPresenter>(),
    EditWidgetsView, OnItemClearedListener, OnCurrentListChangedListener {

    private lateinit var binding: ActivityEditWidgetsBinding
    /**
     * Starts with two empty lists, so a save made before the presenter calls setUiModel sends
     * empty lists.
     */
    private var uiModel = EditWidgetsUiModel(listOf(), listOf())
    /**
     * The two adapters and the touch helper are lazy because their lambdas refer to each other.
     * They are first built inside setupRecyclerViews, after binding is assigned.
     */
    private val enabledAdapter: DraggableWidgetAdapter by lazy { createEnabledAdapter() }
    private val disabledAdapter: RemovableWidgetAdapter by lazy { createDisabledAdapter() }
    private val itemTouchHelper: ItemTouchHelper by lazy { createItemTouchHelper() }

    override val presenterClass = EditWidgetsPresenter::class.java
    override fun getScreenType() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupRecyclerViews and the button listener run, because both
        // read it.
        binding = bindContentView(ActivityEditWidgetsBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setupRecyclerViews()
        // Runs after setupRecyclerViews, so any list the presenter shows during init lands in
        // adapters that are already attached.
        presenter.init()
        binding.button.setOnButtonClickedListener {
            // Saves the lists held in uiModel, not the adapters' currentList, so a change counts
            // only once the presenter has passed an updated model.
            presenter.saveWidgets(uiModel.enabledWidgetsList, uiModel.disabledWidgetsList)
        }
    }

    override fun finishWithResult() {
        // RESULT_OK tells the launching screen that the widgets were saved.
        setResult(RESULT_OK)
        finish()
    }

    override fun setUiModel(editWidgetsUiModel: EditWidgetsUiModel) {
        uiModel = editWidgetsUiModel
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun onCurrentListChanged(currentList: List<WidgetItemUiModel>) {
        // Only the enabled adapter is given this listener, so only changes to the enabled list,
        // such as drag reorders, reach the presenter here.
        presenter.refreshUiModel(currentList, uiModel)
    }

    // Starts dragging the given enabled widget row.
    override fun onItemCleared(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun showEnabledWidgets(list: List<WidgetItemUiModel>) {
        enabledAdapter.submitList(list)
        // The card hides when its list is empty, for example the enabled card once every widget
        // has been moved to the disabled list.
        binding.cardEnabledWidgets.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showDisabledWidgets(list: List<WidgetItemUiModel>) {
        disabledAdapter.submitList(list)
        binding.cardDisabledWidgets.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showConfirmationDialog(
        @StringRes title: Int, @StringRes message: Int,
        @StringRes positiveBtnTitle: Int, @StringRes negativeBtnTitle: Int
    ) {
        // The positive button saves again with the current uiModel lists, and the negative button
        // has no action.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this, title, message, positiveBtnTitle, negativeBtnTitle,
            { presenter.saveWidgets(uiModel.enabledWidgetsList, uiModel.disabledWidgetsList) },
            null
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showOkDialog(@StringRes title: Int, @StringRes message: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(this, title, message)
                .show(supportFragmentManager, "ok_dialog")
    }

    private fun setupRecyclerViews() {
        // Both lists use the same spacing, converted to a float for the decoration.
        val spacing = resources.getDimensionPixelSize(R.dimen.edit_widgets_item_top_margin_offset)
        // secondList shows the enabled widgets, and the touch helper is attached only to it, so
        // only enabled rows can be dragged. firstList shows the disabled widgets.
        binding.secondList.adapter = enabledAdapter
        binding.secondList.addItemDecoration(SpacingItemDecoration(spacing.toFloat()))
        itemTouchHelper.attachToRecyclerView(binding.secondList)
        binding.firstList.adapter = disabledAdapter
        binding.firstList.addItemDecoration(SpacingItemDecoration(spacing.toFloat()))
    }

    // Clicking an enabled widget moves it to the disabled list.
    private fun createEnabledAdapter() =
        DraggableWidgetAdapter(this, this, {
            // Reading disabledAdapter here can create it lazily if it does not exist yet. Both
            // lists are snapshots taken at the time of the click.
            presenter.removeWidget(
                enabledAdapter.currentList, disabledAdapter.currentList, it)
        })

    // Clicking a disabled widget moves it to the enabled list.
    private fun createDisabledAdapter() =
        RemovableWidgetAdapter({
            presenter.addWidget(
                enabledAdapter.currentList, disabledAdapter.currentList, it
            )
        })

    private fun createItemTouchHelper() =
        ItemTouchHelper(WidgetTouchCallback(enabledAdapter))

    /**
     * Launches this screen with no input, through the result handler.
     */
    class StartContract : ResultStatusHandler<Unit>() {
        override fun createIntent(context: Context, input: Unit) =
            Intent(context, EditWidgetsActivity::class.java)
    }
}
