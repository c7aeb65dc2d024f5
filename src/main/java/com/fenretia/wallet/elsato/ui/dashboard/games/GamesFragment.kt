/*
 * Shows the games list as the view side of an MVP presenter. The presenter pushes games, progress,
 * error and empty states into the fragment through the GamesView methods, and the fragment sends
 * user actions back to it. onViewCreated attaches the adapter to a vertical recycler, and onResume
 * asks the presenter to load, passing true only on the first resume. Error and empty states share
 * the footer's image-description view, and hideLoading hides both footer parts.
 */
package com.fenretia.wallet.elsato.ui.dashboard.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.ui.dashboard.games.adapter.GamesAdapter
import databinding.FragmentGamesBinding
import app.game.GameEmptyStateUiModel as GameEmptyState
import app.game.GameListItem
import app.game.GameUiModel
import Xm.GamesPresenterContract
import Xm.GamesView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import javax.inject.Inject
import app.elsato.shared.MatchNavigator
import app.offers.ElsaToErrorUiModel

@Suppress("TooManyFunctions")
class GamesFragment :
    MvpFragment<GamesView, GamesPresenterContract, FragmentGamesBinding>(),
    GamesView {

    companion object {
        @MethodMarker
        fun newInstance(): GamesFragment =
            GamesFragment()
    }

    @Inject
    lateinit var elsaToFlow: MatchNavigator
    /**
     * Stays true until the first onResume, so the presenter can tell the initial load from later
     * returns to the screen.
     */
    private var firstLoad = true
    /**
     * Holds the list last passed to showGames, so each click can be reported together with the
     * whole list.
     */
    private var games: List<GameListItem> = emptyList()

    override val presenterClass: Class<GamesPresenterContract> = GamesPresenterContract::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGamesBinding =
        FragmentGamesBinding::inflate

    /**
     * Lazy, so the adapter is created once per fragment instance and then reused.
     */
    private val adapter: GamesAdapter by lazy {
        GamesAdapter(
            onGameClicked = ::onGameClicked,
        )
    }

    override fun showProgress() {
        viewBinding.skeleton.isVisible = true
    }

    override fun openWebView(link: String) {
        elsaToFlow.openGame(requireContext(), link)
    }

    override fun hideProgress() {
        viewBinding.skeleton.isVisible = false
    }

    /**
     * Hides both the image-description view and the button group, clearing whichever of the error
     * or empty state was shown.
     */
    override fun hideLoading() {
        viewBinding.footer.imageDescription.isVisible = false
        viewBinding.footer.buttonGroup.isVisible = false
    }

    override fun showError(errorStateUiModel: ElsaToErrorUiModel) {
        viewBinding.footer.imageDescription.apply {
            isVisible = true
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }

        // The single button retries through onRetryClicked.
        viewBinding.footer.buttonGroup.apply {
            isVisible = true
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(errorStateUiModel.buttonText, ::onRetryClicked),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.init(firstLoad)
        // Cleared after the first init, so every later resume passes false.
        firstLoad = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.recycler) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@GamesFragment.adapter
        }
    }

    override fun showGames(games: List<GameListItem>) {
        this.games = games
        adapter.submitList(games)
    }

    /**
     * Unlike showError, this does not touch the button group, so no retry button is made visible
     * here.
     */
    override fun showEmptyState(gameEmptyStateUiModel: GameEmptyState) {
        viewBinding.footer.imageDescription.apply {
            isVisible = true
            setImage(gameEmptyStateUiModel.icon)
            setTitle(gameEmptyStateUiModel.title)
            setDescription(gameEmptyStateUiModel.description)
        }
    }

    private fun onGameClicked(game: GameUiModel) {
        presenter.onGameAction(game, games)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRetryClicked(view: View) {
        // Retry always reloads with false, the same as any resume after the first.
        presenter.init(false)
    }
}
