/*
 * Static setter that stores a PresenterFactory into the injectedPresenterFactory field of any
 * BaseFragment2, replacing whatever it held.
 */
package presenter.injection;

import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.mvp.PresenterFactory;

public final class PresenterBindingInjector<V extends MvpView, P, VB extends ViewBinding> {

    public static <V extends MvpView, P, VB extends ViewBinding> void injectPresenter(BaseFragment2<V, P, VB> baseFragment2, PresenterFactory presenterFactory) {
        baseFragment2.injectedPresenterFactory = presenterFactory;
    }
}
