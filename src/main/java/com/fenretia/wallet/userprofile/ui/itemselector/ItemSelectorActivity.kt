/*
 * Shows the items of an ItemSelectorConfig that comes in the launching intent, lets the user pick
 * some, and returns the picks as an activity result. onCreate builds the views, then hands any
 * saved selection and the config to the presenter. The adapter reports selection changes to the
 * presenter, which turns the confirm button on or off. A confirm click sends the selected items to
 * the presenter, which calls returnResult to pack them into the result intent and finish. The
 * nested contract starts this screen and decodes the result with ItemSelectorParser, so the result
 * keys here must equal the parser's keys.
 */
package com.fenretia.wallet.userprofile.ui.itemselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import app.resources2.ColorResources
import app.selection.SelectionAdapter
import app.ui.binding.RecyclerScreenBinding
import app.ui.util.getThemeColor
import activityresult.ParsingResultContract
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.userprofile.ui.itemselector.parser.ItemSelectorParser

public class ItemSelectorActivity :
    InjectableItemSelectorActivity<ItemSelectorView, ItemSelectorPresenter>(), ItemSelectorView {

    private lateinit var binding: RecyclerScreenBinding
    /**
     * The config is read on first access, in setupToolbar during onCreate. If the extra is
     * missing, requireNotNull throws IllegalArgumentException.
     */
    private val uiModel: ItemSelectorConfig by lazy { readUiModelFromIntent(this) }
    /**
     * Passes the adapter's flag to the presenter, which uses it as the confirm button's enabled
     * state.
     */
    private val adapter = SelectionAdapter { isSelected ->
        notifySelectionChanged(this, isSelected)
    }

    override val presenterClass: Class<ItemSelectorPresenter> = ItemSelectorPresenter::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    public override fun setLabelVisible(isVisible: Boolean) {
        binding.textView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun selectPositions(selectedPositionsList: List<Int>) {
        adapter.selectPositions(selectedPositionsList)
    }

    /**
     * Every finish, including the one in returnResult, plays the slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_down_slow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar, list and button are set up before presenter.setup, because the presenter's
        // callbacks use binding.textView, binding.button and the adapter's submitted list.
        setupToolbar()
        setupList()
        setupConfirmButton()

        // This is null on a first launch, so the presenter falls back to the config's preselected
        // items.
        val savedSelectedPositions =
            savedInstanceState?.getIntegerArrayList(SAVED_SELECTED_INDEXES_ARG)

        presenter.setup(savedSelectedPositions, uiModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList(
            SAVED_SELECTED_INDEXES_ARG,
            ArrayList(adapter.getSelectedIndexes())
        )
    }

    public override fun returnResult(items: List<SelectorItem>) {
        val resultIntent = createResultIntent(items)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    public override fun setConfirmEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    private fun setupToolbar() {
        // The title is set before initToolbar so the toolbar shows the config's screen title.
        title = uiModel.screenTitle
        initToolbar(
            toolbarId = R.id.toolbar,
            displayHomeAsUp = true,
        )
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.toolbarIconTint),
        )
    }

    private fun setupList() {
        adapter.setSelectionMode(uiModel.selectionMode)
        adapter.submitList(uiModel.items)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@ItemSelectorActivity)
            adapter = this@ItemSelectorActivity.adapter
        }
    }

    private fun setupConfirmButton() {
        binding.button.setOnClickListener { v ->
            onConfirmClicked(v)
        }
    }

    private fun onConfirmClicked(v: View?) {
        val selectedItems = adapter.getSelectedItems()
        presenter.confirmSelection(selectedItems)
    }

    /**
     * Both keys must equal the parser's SELECTION_MODE_KEY and SELECTED_ITEMS_KEY, or the caller
     * gets a ParsingFailureResult.
     */
    private fun createResultIntent(result: List<SelectorItem>): Intent {
        return Intent().apply {
            // The cast selects the Parcelable overload of putExtra
            putExtra(SELECTION_MODE_RESULT_KEY, uiModel.selectionMode as Parcelable)
            putParcelableArrayListExtra(RETURNED_SELECTED_ITEMS_RESULT_KEY, ArrayList(result))
        }
    }

    private fun readUiModelFromIntent(activity: ItemSelectorActivity): ItemSelectorConfig {
        val intent = activity.intent
        val parcelReadValue =
            IntentCompat.getParcelableExtra(
                intent,
                SELECTION_UI_MODEL_KEY,
                ItemSelectorConfig::class.java,
            )
        return requireNotNull(parcelReadValue) { "Provide MultipleSelectionUiModel" }
    }

    private fun notifySelectionChanged(activity: ItemSelectorActivity, isSelected: Boolean) {
        activity.presenter.onSelectionChanged(isSelected)
    }

    /**
     * createIntent puts the config under SELECTION_UI_MODEL_KEY, which is the key
     * readUiModelFromIntent reads. ItemSelectorParser turns the result code and intent into a
     * SelectionResult.
     */
    public class ItemSelectorContract : ParsingResultContract<ItemSelectorConfig, SelectionResult>(
        ItemSelectorParser(),
    ) {
        override fun createIntent(context: Context, input: ItemSelectorConfig): Intent {
            val intent = Intent(context, ItemSelectorActivity::class.java)
            intent.putExtra(SELECTION_UI_MODEL_KEY, input)
            return intent
        }
    }

    public companion object {
        /**
         * The first two values are shared with ItemSelectorParser. The other two are used only
         * inside this activity.
         */
        private const val SELECTION_MODE_RESULT_KEY = "SelectionMode"
        private const val RETURNED_SELECTED_ITEMS_RESULT_KEY = "SelectedItemsKey"
        private const val SAVED_SELECTED_INDEXES_ARG = "SavedSelectedIndexes"
        private const val SELECTION_UI_MODEL_KEY = "ItemsTitlesList"
    }
}
