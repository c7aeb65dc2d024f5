package elsato.team.injection;

import com.fenretia.wallet.elsato.ui.team.players.TeamPlayersFragment;

/**
 * Injector interface for TeamPlayersFragment.
 */
public interface TeamPlayersInjector {
  /**
   * Called by TeamPlayersCydeTo.inject(), at most once per fragment instance.
   */
  void injectFragment(TeamPlayersFragment fragment);
}
