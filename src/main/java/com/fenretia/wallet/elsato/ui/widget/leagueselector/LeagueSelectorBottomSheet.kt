/*
 * Shows a bottom sheet that lists leagues from its arguments and reports the pick to its host.
 * newInstance puts the league list and current league id into the arguments bundle, and
 * createContent reads them back to build the adapter. onAttach resolves the host callback. A row
 * click sends the list's date and the chosen league to that callback and then dismisses the sheet,
 * and every dismissal also reports onDismissed.
 */
package com.fenretia.wallet.elsato.ui.widget.leagueselector

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import app.binding3.RecyclerBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.favourites.FavouriteLeaguesAdapter
import app.resources6.StringResources
import app.soccer.model.LeagueListUiModel
import app.soccer.model.LeagueOptionUiModel
import activityresult.getRequiredParcelable

class LeagueSelectorBottomSheet : BaseBottomSheetFragment() {

    interface OnItemClickCallback {
        fun onLeagueClick(date: String, item: LeagueOptionUiModel)

        fun onDismissed()
    }

    /**
     * This stays null when neither host implements the callback. Clicks and dismissals then just
     * close the sheet.
     */
    private var listener: OnItemClickCallback? = null

    /**
     * The list is read lazily on first use in createContent, after newInstance has set the
     * arguments. It throws if they are missing.
     */
    private val leagues: LeagueListUiModel by lazy { extractLeagues() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemClickCallback) {
            listener = context
        }

        // This check runs second, so a parent fragment that implements the callback wins over the
        // activity.
        if (parentFragment is OnItemClickCallback) {
            listener = parentFragment as OnItemClickCallback
        }
    }

    /**
     * dismiss() after a row click also reaches here, so the host gets onLeagueClick and then
     * onDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerBinding.inflate(layoutInflater)
        val recyclerView = binding.recyclerView

        // Falls back to "0" when no current league id was passed.
        val selectedLeagueId = arguments?.getString(ARGS_CURRENT_LEAGUE_ID) ?: "0"
        val adapter = FavouriteLeaguesAdapter(selectedLeagueId) {
            listener?.onLeagueClick(leagues.date, it)
            dismiss()
        }
        adapter.submitList(leagues.leagues)
        recyclerView.adapter = adapter
        setBodyText(resources.getString(StringResources.str_modal_title_league_preferences))
        hideFooter()
        return binding.root
    }

    /**
     * error is raised both when the arguments bundle is null and when the parcel lookup gives
     * null.
     */
    private fun extractLeagues(): LeagueListUiModel =
        arguments?.getRequiredParcelable<LeagueListUiModel>(ARGS_EXTRA_LEAGUES)
            ?: error("Missing Leagues arguments")

    companion object {
        private const val ARGS_EXTRA_LEAGUES = "EXTRA_LEAGUES"
        private const val ARGS_CURRENT_LEAGUE_ID = "CURRENT_LEAGUE_ID"

        // Create the sheet through this method, not the constructor, so extractLeagues finds its
        // arguments.
        fun newInstance(
            leagues: LeagueListUiModel,
            currentLeagueId: String
        ): LeagueSelectorBottomSheet = LeagueSelectorBottomSheet().apply {
            arguments = bundleOf(
                ARGS_EXTRA_LEAGUES to leagues,
                ARGS_CURRENT_LEAGUE_ID to currentLeagueId
            )
        }
    }
}
