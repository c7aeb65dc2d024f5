/*
 * Assigns the given MatchNavigator to the activity's elsaToFlow field; the field must be reachable
 * from this package.
 */
package com.fenretia.wallet.elsato.ui.morevotes;

import app.elsato.shared.MatchNavigator;

public final class MoreVotesActivityFieldInjector {
    public static void injectActivityDependency(MoreVotesActivity activity, MatchNavigator dependency) {
        activity.elsaToFlow = dependency;
    }
}
