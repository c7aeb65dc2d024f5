/*
 * Two static setters each write one dependency into a PrepaidCardDashboardFragment field. A
 * Navigator goes into profileFlow and a UserProfileFlow into userProfileFlow, with no null check
 * and no required order.
 */
package app.prepaid.di;

import app.navigation.Navigator;

import navigation.UserProfileFlow;

import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment;

public final class PrepaidCardDashboardFragmentMembersInjector {
    public static void injectFirstDependency(PrepaidCardDashboardFragment instance, Navigator navigator) {
        instance.profileFlow = navigator;
    }

    public static void injectSecondDependency(PrepaidCardDashboardFragment instance, UserProfileFlow userProfileFlow) {
        instance.userProfileFlow = userProfileFlow;
    }
}
