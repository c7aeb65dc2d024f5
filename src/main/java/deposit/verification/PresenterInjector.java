/*
 * Static setters that assign three fields of a DepositFragment: taldaVik, webViewFlow and
 * plaidFlow. Each method takes the fragment first and stores the second argument as given, so
 * passing null leaves the field null. Each method declares its own type parameters, bounded the
 * same way as DepositFragment's.
 */
package deposit.verification;

import androidx.viewbinding.ViewBinding;

import app.launcher.ResultLauncherFactory;

import kyc.navigation.TaldaVikNavigator;

import welsavik.WebNavigator;

public final class PresenterInjector<
        V extends DepositView,
        P extends DepositPresenter<V>,
        VB extends ViewBinding> {

    public static <V extends DepositView,
            P extends DepositPresenter<V>,
            VB extends ViewBinding> void setRouter(
            DepositFragment<V, P, VB> returnRouter,
            TaldaVikNavigator router
    ) {
        returnRouter.taldaVik = router;
    }

    public static <V extends DepositView,
            P extends DepositPresenter<V>,
            VB extends ViewBinding> void setTracker(
            DepositFragment<V, P, VB> returnTracker,
            WebNavigator webNavigator
    ) {
        // The WebNavigator goes into the webViewFlow field.
        returnTracker.webViewFlow = webNavigator;
    }

    public static <V extends DepositView,
            P extends DepositPresenter<V>,
            VB extends ViewBinding> void setHandler(
            DepositFragment<V, P, VB> returnHandler,
            ResultLauncherFactory router
    ) {
        // The ResultLauncherFactory is stored in plaidFlow.
        returnHandler.plaidFlow = router;
    }

}
