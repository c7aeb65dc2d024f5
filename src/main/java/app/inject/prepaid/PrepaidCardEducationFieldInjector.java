/*
 * Writes the given HelpNavigator into the fragment's helpCenterFlow field, even though the method
 * is named for helpFlow.
 */
package app.inject.prepaid;

import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment;

import app.help.navigation.HelpNavigator;

public final class PrepaidCardEducationFieldInjector {
    public static void injectHelpFlow(PrepaidCardEducationFragment instance, HelpNavigator helpFlow) {
        instance.helpCenterFlow = helpFlow;
    }
}
