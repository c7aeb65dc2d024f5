/*
 * Presenter calls made by the vote screen: on resume, on retry and on adapter clicks, with the
 * fixture id and optional URLs.
 */
package com.fenretia.wallet.elsato.ui.morevotes

import app.betting.MatchInfo
import app.betting.VoteOptions
import app.mvp.MvpPresenter

interface MoreVotesContract: MvpPresenter<MoreVotesView> {

    fun loadVotes(fixtureId: String)
    fun loadMatchInfo(fixtureId: String, url: String?, matchInfo: MatchInfo?)
    fun submitVote(option: String, market: String, voteOptions: VoteOptions?)
    fun requestVoteUrl(fixtureId: String, url: String?)
}
