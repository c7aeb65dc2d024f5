/*
 * Shows the options of a select field as a checkable list and returns the picked names to the
 * caller. onCreate builds initialUiModel from the intent and gives it to the presenter. Taps go to
 * the presenter together with the current uiModel, and each model the presenter sends back through
 * updateUiModel replaces uiModel and the adapter's items. Back and up both pass the current items
 * to the presenter, and showSelectedNames sets RESULT_OK and finishes.
 */
package com.fenretia.wallet.obrovia.ui.select

import obrovia.di.ObroViaInjector
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import app.factory.preventScreenshots
import app.factory.setupToolbar
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import databinding.RecyclerWithToolbarBinding
import m60.SelectPresenter
import m60.SelectView
import o60.SelectItem
import o60.SelectUiModel
import o60.SelectedNames
import resource.ids.IdResources
import selection.ui.model.SelectResult
import selection.ui.model.SelectScreenUiModel

/**
 * Lets the user pick options of a select field. Started with a SelectScreenUiModel in
 * EXTRA_SELECT_SCREEN_UI_MODEL; leaving the screen returns the selected names as a SelectResult in
 * EXTRA_SELECT_RESULT.
 */
class ObroViaSelectActivity : BaseMvpActivity<SelectView, SelectPresenter>(), SelectView {

    override val presenterClass: Class<SelectPresenter> = SelectPresenter::class.java

    private lateinit var binding: RecyclerWithToolbarBinding

    /**
     * The model built from the intent; kept so reset can restore the starting selection.
     */
    private lateinit var initialUiModel: SelectUiModel

    /**
     * Read on every tap and every exit; as a lateinit it is set in onCreate before the adapter is
     * attached.
     */
    private lateinit var uiModel: SelectUiModel

    /**
     * The lambda reads uiModel when the tap happens, not when the adapter is built, so it passes
     * the latest model.
     */
    private val adapter = SelectItemsAdapter { item -> presenter.onItemToggled(item, uiModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ObroViaInjector.injectActivity(this)
        super.onCreate(savedInstanceState)
        preventScreenshots()
        binding = RecyclerWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or unreadable extra falls back to a default SelectScreenUiModel rather than
        // failing.
        val screenUiModel = IntentCompat.getParcelableExtra(
            intent, EXTRA_SELECT_SCREEN_UI_MODEL, SelectScreenUiModel::class.java
        ) ?: SelectScreenUiModel()
        setupToolbar(IdResources.toolbar, true, screenUiModel.screenTitle)

        // Each option's value becomes the name returned in the result, its leftLabel the text
        // shown, and isSelected the starting check state.
        initialUiModel = SelectUiModel(
            screenUiModel.items.map { SelectItem(name = it.value, label = it.leftLabel, selected = it.isSelected) }
        )
        uiModel = initialUiModel
        binding.recyclerView.adapter = adapter
        // The list stays empty until the presenter answers through updateUiModel.
        presenter.onRefresh(initialUiModel)

        // Leaving the screen, by back or up, hands the current items to the presenter, which
        // answers with showSelectedNames.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onItemsLoaded(uiModel.items)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.onItemsLoaded(uiModel.items)
        // Returning true marks up navigation as handled, so the screen closes only through
        // showSelectedNames.
        return true
    }

    override fun updateUiModel(uiModel: SelectUiModel) {
        this.uiModel = uiModel
        adapter.items = uiModel.items
    }

    override fun reset() {
        updateUiModel(initialUiModel)
    }

    override fun showSelectedNames(selectedNames: SelectedNames) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECT_RESULT, SelectResult(selectedNames.names)))
        finish()
    }

    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    /**
     * One checkable row per option; a tap is reported, the check state comes back via updateUiModel.
     */
    private class SelectItemsAdapter(
        private val onItemClick: (SelectItem) -> Unit
    ) : RecyclerView.Adapter<SelectItemsAdapter.ItemViewHolder>() {

        var items: List<SelectItem> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows, so a single toggle rebinds the whole list.
                notifyDataSetChanged()
            }

        class ItemViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = CheckedTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
            }
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.view.text = item.label
            holder.view.isChecked = item.selected
            // The check mark drawable is set on each bind along with isChecked, because
            // onCreateViewHolder gave the view a fixed unchecked drawable.
            holder.view.setCheckMarkDrawable(
                if (item.selected) android.R.drawable.checkbox_on_background
                else android.R.drawable.checkbox_off_background
            )
            // The listener captures the item as bound; a new list rebinds the rows, so a tap
            // reports the item currently shown.
            holder.view.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val EXTRA_SELECT_SCREEN_UI_MODEL = "EXTRA_SELECT_SCREEN_UI_MODEL"
        const val EXTRA_SELECT_RESULT = "EXTRA_SELECT_RESULT"
    }
}
