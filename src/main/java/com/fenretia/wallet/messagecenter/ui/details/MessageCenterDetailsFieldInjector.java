/*
 * Static setters for MessageCenterDetailsActivity: each method copies one dependency into one
 * field of the activity and does nothing else. The methods share no state and read nothing back,
 * so they can run in any order. A null argument is stored as is, and nothing here checks that
 * every field was set.
 */
package com.fenretia.wallet.messagecenter.ui.details;

import app.deposit3.DepositLauncher;
import app.withdraw.api.WithdrawFlow;
import app.analytics.shared.FragmentLauncher;
import kyc.navigation.ActivityStarter;
import kyc.navigation.TaldaVikNavigator;
import app.navigation.Navigator;
import navigation.UserProfileFlow;
import sendmoney.SendMoneyNavigator;
import app.elsato.shared.MatchNavigator;
import navigation.MoneyTransferLauncher;
import welsavik.WebNavigator;

/**
 * Final, with only static members. None of them keep state between calls.
 */
public final class MessageCenterDetailsFieldInjector {
    /**
     * Takes the FragmentLauncher from app.analytics.shared, the one imported above.
     */
    public static void injectRepository(MessageCenterDetailsActivity instance, FragmentLauncher fragmentLauncher) {
        instance.belvoLioFlow = fragmentLauncher;
    }

    public static void injectPreferences(MessageCenterDetailsActivity instance, ActivityStarter fragmentLauncher) {
        instance.complianceDetailsFlow = fragmentLauncher;
    }

    /**
     * Each setter overwrites its field, so calling one twice keeps only the last value.
     */
    public static void injectShareHelper(MessageCenterDetailsActivity instance, Navigator fragmentLauncher) {
        instance.dashboardFlow = fragmentLauncher;
    }

    public static void injectTracker(MessageCenterDetailsActivity instance, DepositLauncher fragmentLauncher) {
        instance.depositFlow = fragmentLauncher;
    }

    public static void injectNavigator(MessageCenterDetailsActivity instance, TaldaVikNavigator fragmentLauncher) {
        instance.taldaVik = fragmentLauncher;
    }

    public static void injectNavigationHelper(MessageCenterDetailsActivity instance, MoneyTransferLauncher fragmentLauncher) {
        instance.moneyTransferFlow = fragmentLauncher;
    }

    /**
     * Fully qualified because the simple name FragmentLauncher already refers to the imported
     * app.analytics.shared type. This parameter is a different class.
     */
    public static void injectStore(MessageCenterDetailsActivity instance, fragment.host.FragmentLauncher fragmentLauncher) {
        instance.rafFlow = fragmentLauncher;
    }

    public static void injectLogger(MessageCenterDetailsActivity instance, SendMoneyNavigator fragmentLauncher) {
        instance.sendMoneyFlow = fragmentLauncher;
    }

    public static void injectNotificationHelper(MessageCenterDetailsActivity instance, MatchNavigator fragmentLauncher) {
        instance.elsaToFlow = fragmentLauncher;
    }

    public static void injectConfigProvider(MessageCenterDetailsActivity instance, UserProfileFlow fragmentLauncher) {
        instance.userProfileFlow = fragmentLauncher;
    }

    public static void injectResourceProvider(MessageCenterDetailsActivity instance, WebNavigator fragmentLauncher) {
        instance.webViewFlow = fragmentLauncher;
    }

    /**
     * Like the other setters, this assigns the field directly, so the field must be visible from
     * this package.
     */
    public static void injectErrorMapper(MessageCenterDetailsActivity instance, WithdrawFlow fragmentLauncher) {
        instance.withdrawFlow = fragmentLauncher;
    }
}
