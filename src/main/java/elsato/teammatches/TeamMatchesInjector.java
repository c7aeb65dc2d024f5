package elsato.teammatches;

import com.fenretia.wallet.elsato.ui.team.matches.TeamMatchesFragment;

/**
 * Injector interface for TeamMatchesFragment (the team matches page, whose view and listener
 * contracts live in this package).
 */
public interface TeamMatchesInjector {
  void injectFragment(TeamMatchesFragment fragment);
}
