/*
 * Activity for editing data preferences, acting as the view for its presenter. onCreate builds the
 * toolbar, a two-button group and a checkable list, takes over back presses, and then asks the
 * presenter to load its items. Each toggle and the save button send the current
 * dataPreferencesState to the presenter. The presenter builds a new state and hands it back
 * through setState, so the state is kept here but only ever changed by the presenter. Success sets
 * RESULT_OK and finishes, while close finishes the whole task affinity.
 */
package com.fenretia.wallet.activation.ui.datapreferences.edit

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.checklist.CheckableListAdapter
import com.fenretia.wallet.activation.databinding.ActivityDataPreferencesEditV2Binding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig as ButtonGroupType
import com.fenretia.wallet.gui.components.R
import keys.ConsentKeys
import app.preferences.ui.DataPreferencesStateUiModel
import app.preferences.ui.DataPreferencesUiModel
import app.auth3.NextStep

class DataPreferencesEditV2Activity :
    DataPreferencesEditBaseActivity<DataPreferencesEditView, DataPreferencesEditPresenter>(),
    DataPreferencesEditView {

    companion object {
        fun getIntent(from: Activity): Intent {
            return Intent(from, DataPreferencesEditV2Activity::class.java)
        }
    }

    override val presenterClass: Class<DataPreferencesEditPresenter> =
        DataPreferencesEditPresenter::class.java

    private lateinit var binding: ActivityDataPreferencesEditV2Binding
    private lateinit var adapter: CheckableListAdapter
    /**
     * Written only through setState. The toggle and save callbacks read it, so they depend on
     * presenter.init having called setState first.
     */
    private lateinit var dataPreferencesState: DataPreferencesStateUiModel

    override val nextStep: NextStep = NextStep.NONE

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        title = resources.getString(ConsentKeys.title_data_preferences)
    }

    override fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showError() {
        Toast.makeText(this, ConsentKeys.error_cannot_contact, Toast.LENGTH_SHORT).show()
    }

    /**
     * finishAffinity also finishes the activities below this one that share its affinity, not just
     * this screen.
     */
    override fun close() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityDataPreferencesEditV2Binding::inflate)
        // false leaves out the toolbar back button, so the dispatcher callback below is the only
        // way back.
        setupToolbar(R.id.toolbar, false)
        setupButtonGroup()
        setupRecyclerView()
        setupBackPress()
        // Runs last because init pushes items into the adapter and state into
        // dataPreferencesState, and both must already be set up.
        presenter.init()
    }

    private fun setupButtonGroup() {
        with(binding.buttonGroup) {
            setButtonGroupType(
                ButtonGroupType.TwoButtonConfig(
                    resources.getString(ConsentKeys.consent_select_all),
                    { presenter.selectAll() },
                    resources.getString(ConsentKeys.consent_button_save),
                    { presenter.saveDataPreferences(dataPreferencesState) }
                )
            )
        }
    }

    private fun setupBackPress() {
        // An enabled callback consumes every back press, so the activity never finishes on its
        // own. The presenter decides whether to close or to show an error.
        onBackPressedDispatcher.addCallback { presenter.onBackPressed() }
    }

    private fun setupRecyclerView() {
        adapter = CheckableListAdapter(
            onChecked = { checkableItem, isChecked ->
                presenter.onItemToggled(checkableItem, isChecked, dataPreferencesState)
            }
        )

        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
    }

    override fun showDataPreferences(dataPreferencesItems: List<DataPreferencesUiModel>) {
        // The list is only displayed here; checkbox changes reach the state through onItemToggled
        // and do not rebuild this list.
        adapter.submitList(dataPreferencesItems)
    }

    override fun setState(state: DataPreferencesStateUiModel) {
        dataPreferencesState = state
    }
}
