package app.levels2;

import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment;

import app.deposit3.DepositLauncher;
import kyc.navigation.TaldaVikNavigator;
import levels.info.LevelsInfoLauncher;

/**
 * Each method assigns one field directly, and the fragment is in another package, so depositFlow,
 * taldaVik and levelsInfoRouter must stay public.
 */
public final class TrueLevelFragmentInjections {

    public static void injectPrimaryDependency(TrueLevelFragment fragment, DepositLauncher depositFlow) {
        fragment.depositFlow = depositFlow;
    }

    public static void injectSecondaryDependency(TrueLevelFragment fragment, TaldaVikNavigator taldaVik) {
        fragment.taldaVik = taldaVik;
    }

    public static void injectTertiaryDependency(TrueLevelFragment fragment, LevelsInfoLauncher levelsInfoRouter) {
        fragment.levelsInfoRouter = levelsInfoRouter;
    }
}
