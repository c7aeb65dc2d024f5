/*
 * Static setters that fill a details fragment's help-center and web-view navigator fields, one
 * field each, so injection code can assign them directly.
 */
package app.rewards.ui;

import app.help.navigation.HelpNavigator;
import com.fenretia.wallet.rentanex.ui.details.RentaNexDetailsFragment;
import welsavik.WebNavigator;

public final class RentaNexDetailsInjection {
  public static void injectAnalytics(RentaNexDetailsFragment target, HelpNavigator analytics) {
    target.helpCenterFlow = analytics;
  }

  public static void injectHelper(RentaNexDetailsFragment target, WebNavigator helper) {
    target.webViewFlow = helper;
  }
}
