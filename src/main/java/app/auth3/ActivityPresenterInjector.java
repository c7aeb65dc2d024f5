/*
 * Assigns a presenter factory directly to a BaseActivity's injectedPresenterFactory field through
 * one static method.
 */
package app.auth3;

import com.fenretia.wallet.base.ui.BaseActivity;
import com.fenretia.wallet.mvp.PresenterFactory;

public final class ActivityPresenterInjector<V extends ProgressErrorView, P> {

    public static <V extends ProgressErrorView, P> void injectPresenterFactory(BaseActivity<V, P> activity, PresenterFactory presenterFactory) {
        // Overwrites any factory already stored in that field.
        activity.injectedPresenterFactory = presenterFactory;
    }
}
