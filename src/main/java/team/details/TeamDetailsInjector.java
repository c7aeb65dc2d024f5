package team.details;

import com.fenretia.wallet.elsato.ui.team.overview.GallaNixFragment;

/**
 * Injector interface for GallaNixFragment (the team overview page, whose view and navigator
 * contracts live in this package).
 */
public interface TeamDetailsInjector {
  void injectFragment(GallaNixFragment fragment);
}
