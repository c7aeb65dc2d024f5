/*
 * Screen that lets the user choose a withdrawal processing time and returns the chosen group to
 * the activity that launched it. Callers start it through ProcessingTimeContract, which puts the
 * groups in the intent. onCreate sets up the list and asks the presenter to map and show the
 * groups. A tap goes from the adapter to the presenter together with the same group list. The
 * presenter then calls returnProcessingTime, which sets RESULT_OK with the group and finishes.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.ParsingResultContract
import app.auth3.NextStep
import app.databinding.RecyclerBinding
import app.model2.ProcessingTimeUiModel
import app.withdraw.ProcessingTimeGroup
import com.fenretia.wallet.withdraw.ui.status.WithdrawResultMapper
import withdrawresult.WithdrawResult

class SelectProcessingTimesActivity : SelectProcessingTimesActivityBase<ProcessingTimeView, ProcessingTimePresenter>(), ProcessingTimeView {
    private lateinit var binding: RecyclerBinding

    private lateinit var adapter: ProcessingTimeAdapter

    override val presenterClass = ProcessingTimePresenter::class.java

    override fun getAuthType() = NextStep.PIN

    /**
     * Read from the intent on first use and reused afterwards, so a selection is checked against
     * the same groups that were loaded.
     */
    private val processingTimeGroups: List<ProcessingTimeGroup> by lazy {
        readProcessingTimeGroups(this)
    }

    class ProcessingTimeContract : ParsingResultContract<List<ProcessingTimeGroup>, WithdrawResult>(WithdrawResultMapper()) {

        /**
         * The input is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * that type.
         */
        override fun createIntent(context: Context, input: List<ProcessingTimeGroup>): Intent =
            Intent(context, SelectProcessingTimesActivity::class.java)
                .apply { putParcelableArrayListExtra(PROCESSING_TIME_GROUPS, ArrayList(input)) }
    }

    /**
     * A missing extra gives an empty list rather than null.
     */
    private fun readProcessingTimeGroups(activity: SelectProcessingTimesActivity) =
        IntentCompat.getParcelableArrayListExtra(
            activity.intent,
            PROCESSING_TIME_GROUPS,
            ProcessingTimeGroup::class.java
        ).orEmpty()

    /**
     * The group travels back under SELECTED_PROCESSING_TIME, so the launching side must read that
     * key.
     */
    override fun returnProcessingTime(processingTimeGroup: ProcessingTimeGroup) {
        val intent = Intent().apply {
            putExtra(SELECTED_PROCESSING_TIME, processingTimeGroup)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showProcessingTimes(items: List<ProcessingTimeUiModel>) {
        adapter.submitProcessingTimes(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(Resources2.StringResources.c_withdrawal_selectprocessingtime_title)
        setupToolbar(binding.toolbar.toolbar.id, true)
        // The adapter must be assigned before loadProcessingTimes runs. showProcessingTimes uses
        // the lateinit adapter and would throw if it were called first.
        setupRecyclerView()
        presenter.loadProcessingTimes(processingTimeGroups)
    }

    private fun setupRecyclerView() {
        adapter = ProcessingTimeAdapter(
            onItemClick = { category ->
                onProcessingTimeSelected(this, category)
            },
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun onProcessingTimeSelected(
        activity: SelectProcessingTimesActivity,
        selectedProcessingTime: String,
    ) {
        // The lazy group list is passed along so the presenter matches the tapped string against
        // exactly the groups that were shown.
        activity.presenter.selectProcessingTime(selectedProcessingTime, activity.processingTimeGroups)
    }

    companion object {
        private const val PROCESSING_TIME_GROUPS = "processing_time_groups"
        private const val SELECTED_PROCESSING_TIME = "selected_processing_time"
    }
}
