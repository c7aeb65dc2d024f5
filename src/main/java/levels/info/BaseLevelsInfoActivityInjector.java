/*
 * Static setters that assign a Navigator, an ActivityLauncher, a WebNavigator and an ErrorMapper
 * straight into a BaseLevelsInfoActivity's fields. Each call replaces the field with the argument
 * as given, null included. The setter names differ from the fields they write: setAnalytics writes
 * activityLauncher, setRouter writes webNavigator and setDisplayHandler writes errorMapper.
 */
package levels.info;

import errors.ErrorMapper;

import com.fenretia.wallet.levels.ui.common.BaseLevelsInfoActivity;

import app.navigation.Navigator;
import sendmoney.ActivityLauncher;
import welsavik.WebNavigator;

public final class BaseLevelsInfoActivityInjector<V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> {
    public static <V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> void setNavigator(BaseLevelsInfoActivity<V, P> fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static <V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> void setAnalytics(BaseLevelsInfoActivity<V, P> fragment, ActivityLauncher router) {
        fragment.activityLauncher = router;
    }

    public static <V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> void setRouter(BaseLevelsInfoActivity<V, P> fragment, WebNavigator router) {
        fragment.webNavigator = router;
    }

    public static <V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> void setDisplayHandler(BaseLevelsInfoActivity<V, P> fragment, ErrorMapper displayHandler) {
        fragment.errorMapper = displayHandler;
    }
}
