/*
 * Injects a LocalizationsProvider into an ObroViaActivity by assigning its field directly, so the
 * field must be accessible from this package.
 */
package signup.dataprefs;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity;

public final class ObroViaActivityInjector {
  public static void injectLocalizationsProvider(ObroViaActivity instance,
      LocalizationsProvider localizationsProvider) {
    instance.localizationsProvider = localizationsProvider;
  }
}
