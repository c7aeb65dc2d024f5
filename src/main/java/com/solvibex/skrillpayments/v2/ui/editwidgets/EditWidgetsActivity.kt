/*
 * An edit screen for widgets shows an enabled list and a disabled list and passes every user
 * action to EditWidgetsPresenter, which answers through the EditWidgetsView methods. Taps on a row
 * send both adapters' current lists and the tapped item to the presenter. The presenter then
 * pushes new lists, a stored model, dialogs and the save button's state back to the activity. Rows
 * in the enabled list can be dragged to reorder them, and the new order goes back to the
 * presenter. Saving sends the model the presenter last stored, not what the adapters currently
 * show.
 */
package com.solvibex.skrillpayments.v2.ui.editwidgets

import a8.SpaceItemDecoration
import a8.EditWidgetsCallbacks
import a8.EditWidgetsNavigationCallbacks
import a8.WidgetDragCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import w7.EditWidgetsPresenter
import w7.EditWidgetsView
import x7.DisabledWidgetsAdapter
import x7.EnabledWidgetsAdapter
import databinding.ActivityEditWidgetsBinding
import z7.EditWidgetItem
import z7.EditWidgetsUiModel

class EditWidgetsActivity : BaseMvpActivity<EditWidgetsView, EditWidgetsPresenter>(), EditWidgetsView,
    EditWidgetsCallbacks, EditWidgetsNavigationCallbacks {

    private lateinit var binding: ActivityEditWidgetsBinding
    /**
     * Starts empty and is replaced only by setUiModel. A save made before the presenter sets a
     * model therefore sends two empty lists.
     */
    private var uiModel: EditWidgetsUiModel = EditWidgetsUiModel(emptyList(), emptyList())

    override val presenterClass: Class<EditWidgetsPresenter> = EditWidgetsPresenter::class.java

    private val enabledWidgetsAdapter: EnabledWidgetsAdapter by lazy {
        // The lambda reads both adapters' currentList when the row is tapped, not when the adapter
        // is created. This lets each lazy adapter refer to the other without an initialization
        // cycle.
        EnabledWidgetsAdapter(this@EditWidgetsActivity, this@EditWidgetsActivity) { item ->
            getPresenter().onDisableWidgetClicked(enabledWidgetsAdapter.currentList, disabledWidgetsAdapter.currentList, item)
        }
    }

    private val disabledWidgetsAdapter: DisabledWidgetsAdapter by lazy {
        DisabledWidgetsAdapter { item ->
            getPresenter().onEnableWidgetClicked(enabledWidgetsAdapter.currentList, disabledWidgetsAdapter.currentList, item)
        }
    }

    // Handles drag-and-drop reordering of the enabled widgets list
    private val itemTouchHelper: ItemTouchHelper by lazy {
        // The callback wraps only the enabled adapter, so only that list can be reordered by
        // dragging. The disabled list never gets this helper.
        ItemTouchHelper(WidgetDragCallback(enabledWidgetsAdapter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupRecyclerViews and the save listener run, because
        // both read it. Reading a lateinit property before it is set throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_widgets)
        setupToolbar(R.id.toolbar, true)
        setupRecyclerViews()
        // The presenter is started only after both adapters are attached, so the first lists it
        // pushes have a RecyclerView to appear in.
        getPresenter().init()
        binding.buttonSave.setOnButtonClickedListener { saveWidgets() }
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    private fun saveWidgets() {
        getPresenter().onSaveWidgets(uiModel.enabledWidgets, uiModel.disabledWidgets)
    }

    private fun setupRecyclerViews() {
        // One spacing value, read once, is used for both lists so their rows line up the same way.
        resources.getDimensionPixelSize(R.dimen.edit_widgets_item_top_margin_offset).let { itemTopMargin ->
            binding.recyclerEnabledWidgets.run {
                adapter = enabledWidgetsAdapter
                addItemDecoration(SpaceItemDecoration(itemTopMargin))
            }
            itemTouchHelper.attachToRecyclerView(binding.recyclerEnabledWidgets)
            binding.recyclerDisabledWidgets.run {
                adapter = disabledWidgetsAdapter
                addItemDecoration(SpaceItemDecoration(itemTopMargin))
            }
        }
    }

    /**
     * Hands a row's view holder to the shared ItemTouchHelper so that a drag begins at once.
     */
    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun showConfirmationDialog(
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positiveButtonText: Int,
            @StringRes negativeButtonText: Int
    ) {
        // The positive button calls saveWidgets, the same path as the save button. The negative
        // action is null, so dismissing the dialog triggers nothing else.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
                this,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                this::saveWidgets,
                null
        ).show(supportFragmentManager, "confirmation_dialog");
    }

    override fun showOkDialog(@StringRes title: Int, @StringRes message: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(
                this,
                title,
                message
        ).show(supportFragmentManager, "ok_dialog");
    }

    override fun setUiModel(uiModel: EditWidgetsUiModel) {
        this.uiModel = uiModel
    }

    override fun showEnabledWidgets(enabledWidgets: List<EditWidgetItem>) {
        enabledWidgetsAdapter.submitList(enabledWidgets)
        // GONE rather than INVISIBLE, so an empty card takes up no layout space.
        binding.cardEnabledWidgets.visibility = if (enabledWidgets.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showDisabledWidgets(disabledWidgets: List<EditWidgetItem>) {
        disabledWidgetsAdapter.submitList(disabledWidgets)
        binding.cardDisabledWidgets.visibility = if (disabledWidgets.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.buttonSave.setIsEnabled(enabled)
    }

    override fun onOrderChanged(enabledWidgets: List<EditWidgetItem>) {
        // The new order is sent together with the stored uiModel. The presenter receives both the
        // dragged result and the last saved state.
        getPresenter().onEnabledWidgetsReordered(enabledWidgets, uiModel)
    }

    companion object {
        @JvmStatic
        fun start(from: Context) {
            Intent(from, EditWidgetsActivity::class.java).also { intent ->
                from.startActivity(intent)
            }
        }
    }

    override fun inject() {
        // Fills this activity's injected dependencies from the app component's edit-widgets
        // subcomponent.
        getAppComponent().editWidgetsComponent().inject(this)
    }
}
