/*
 * Static setter that writes a PresenterFactory into a BaseActivity2's injectedPresenterFactory
 * field, overwriting any earlier value.
 */
package presenter.injection;

import com.fenretia.wallet.mvp.PresenterFactory;

public final class PresenterFieldInjector<V extends MvpView, P> {

    public static <V extends MvpView, P> void injectPresenter(BaseActivity2<V, P> baseActivity2, PresenterFactory presenterFactory) {
        baseActivity2.injectedPresenterFactory = presenterFactory;
    }
}
