/*
 * Callbacks the presenter uses to drive the vote screen: hand over options, items or a URL, or
 * switch between list and error.
 */
package com.fenretia.wallet.elsato.ui.morevotes

import app.betting.VoteOptions
import app.offers.ElsaToErrorUiModel
import elsato.votes.model.VoteListItem
import app.auth3.ProgressErrorView

interface MoreVotesView: ProgressErrorView {

    fun setVoteOptions(voteOptions: VoteOptions)
    fun showOkDialog()
    fun showVotes(uiModels: List<VoteListItem>)
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)
    fun openUrl(url: String, fixtureId: String)
    fun showVotesList()
}
