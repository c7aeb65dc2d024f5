/*
 * Writes the given HelpNavigator straight into the fragment's helpCenterFlow field, with no checks
 * on either argument.
 */
package app.suspended;

import app.help.navigation.HelpNavigator;

import com.fenretia.wallet.prepaid.ui.dashboard.suspended.PrepaidCardSuspendedFragment;

public final class PrepaidCardSuspendedInjectHelper {
  public static void injectViewModel(PrepaidCardSuspendedFragment instance,
                                     HelpNavigator helpCenterFlow) {
    instance.helpCenterFlow = helpCenterFlow;
  }

}
