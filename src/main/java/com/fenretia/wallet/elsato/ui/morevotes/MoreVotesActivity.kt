/*
 * Shows the votes for one fixture, whose id comes in as an intent extra set by start. The activity
 * is the view half of an MVP pair: each resume asks the presenter to load votes, and the presenter
 * answers through the view methods with vote options, list items, an error state or a URL to open.
 * Adapter clicks go back to the presenter with the latest vote options. showVotesList and
 * showErrorState switch between the list and the toolbar's error panel.
 */
package com.fenretia.wallet.elsato.ui.morevotes

import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.betting.VoteOptions
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.elsato.databinding.ActivityMoreVotesBinding
import com.fenretia.wallet.elsato.ui.morevotes.adapter.MoreVotesAdapter
import app.offers.ElsaToErrorUiModel
import javax.inject.Inject
import elsato.votes.model.VoteListItem
import app.elsato.shared.MatchNavigator
import app.auth3.NextStep
import app.resources6.StringResources

class MoreVotesActivity :MoreVotesActivityBase<MoreVotesView, MoreVotesContract>(), MoreVotesView {

    companion object {

        private const val EXTRA_FIXTURE_ID = "EXTRA_FIXTURE_ID"

        /**
         * Stores the fixture id under the same extra key that fixtureId reads back on first
         * access.
         */
        fun start(from: Activity, fixtureId: String) {
            val intent = Intent(from, MoreVotesActivity::class.java)
            intent.putExtra(EXTRA_FIXTURE_ID, fixtureId)
            from.startActivity(intent)
        }
    }

    @Inject
    lateinit var elsaToFlow: MatchNavigator

    private lateinit var binding: ActivityMoreVotesBinding

    /**
     * Stays null until the presenter calls setVoteOptions, so clicks before that pass null URLs,
     * match info and options.
     */
    private var voteOptions: VoteOptions? = null
    private val fixtureId: String by lazy { getOptionalStringExtra(EXTRA_FIXTURE_ID).orEmpty() }

    /**
     * Each lambda reads voteOptions when it runs, not when the adapter is built, so clicks made
     * after setVoteOptions carry the loaded values.
     */
    private val adapter: MoreVotesAdapter by lazy {
        MoreVotesAdapter(
            { presenter.loadMatchInfo(fixtureId, voteOptions?.matchViewUrl, voteOptions?.matchInfo) },
            { presenter.requestVoteUrl(fixtureId, voteOptions?.oddsViewUrl) },
            { option, market -> presenter.submitVote(option, market, voteOptions) }
        )
    }

    override val presenterClass: Class<MoreVotesContract> = MoreVotesContract::class.java

    override fun setVoteOptions(voteOptions: VoteOptions) {
        this.voteOptions = voteOptions
    }

    override fun getLockType(): NextStep = NextStep.PIN

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(StringResources.okDialogTitle),
            getString(StringResources.okDialogMessage),
            null
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showVotes(uiModels: List<VoteListItem>) {
        adapter.submitList(uiModels)
    }

    /**
     * Hides the list and shows the error panel; its button retries with the same fixture id, and
     * showVotesList undoes these visibility changes.
     */
    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        val recyclerView = binding.rvVotes
        recyclerView.visibility = View.GONE

        binding.toolbar.imageDescription.apply {
            visibility = View.VISIBLE
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }

        binding.toolbar.buttonGroup.apply {
            visibility = View.VISIBLE
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    errorStateUiModel.buttonText
                ) {
                    presenter.loadVotes(fixtureId)
                }
            )
        }
    }

    override fun openUrl(url: String, fixtureId: String) {
        elsaToFlow.openMatchDetails(this, url, fixtureId, StringResources.matchDetailsTitle)
    }

    /**
     * Reverses showErrorState by hiding the error image and button and showing the list again.
     */
    override fun showVotesList() {
        binding.toolbar.imageDescription.visibility = View.GONE
        binding.toolbar.buttonGroup.visibility = View.GONE
        binding.rvVotes.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setupRecyclerView or any view
        // callback uses it.
        binding = bindContentView(ActivityMoreVotesBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setupRecyclerView()
    }

    /**
     * Loading on every resume, not only in onCreate, refreshes the list after returning from a
     * screen opened from here.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadVotes(fixtureId)
    }

    private fun setupRecyclerView() {
        binding.rvVotes.apply {
            adapter = this@MoreVotesActivity.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
