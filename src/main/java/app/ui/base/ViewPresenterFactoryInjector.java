/*
 * Fragment counterpart of PresenterFactoryInjector: assigns the given presenter factory straight
 * to the fragment's injectedPresenterFactory field, with the extra view-binding type parameter
 * only carried through the generics.
 */
package app.ui.base;

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.mvp.PresenterFactory;
import com.fenretia.wallet.obrovia.ui.base.BaseView;

public final class ViewPresenterFactoryInjector<V extends BaseView, P, VB extends ViewBinding> {

    public static <V extends BaseView, P, VB extends ViewBinding> void inject(BaseMvpFragment<V, P, VB> baseFragment, PresenterFactory presenterFactory) {
        baseFragment.injectedPresenterFactory = presenterFactory;
    }
}
