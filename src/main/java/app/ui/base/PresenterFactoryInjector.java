/*
 * Hands a presenter factory to an MVP activity by assigning it directly to the activity's
 * injectedPresenterFactory field; the static method does nothing else.
 */
package app.ui.base;

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.mvp.PresenterFactory;
import com.fenretia.wallet.obrovia.ui.base.BaseView;

public final class PresenterFactoryInjector<V extends BaseView, P> {

    public static <V extends BaseView, P> void inject(BaseMvpActivity<V, P> baseActivity, PresenterFactory presenterFactory) {
        baseActivity.injectedPresenterFactory = presenterFactory;
    }
}
