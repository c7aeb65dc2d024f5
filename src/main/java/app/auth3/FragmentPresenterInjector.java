/*
 * Assigns a presenter factory directly to a BaseBindingFragment's injectedPresenterFactory field
 * through one static method.
 */
package app.auth3;

import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.mvp.PresenterFactory;

public final class FragmentPresenterInjector<V extends ProgressErrorView, P, VB extends ViewBinding> {

    public static <V extends ProgressErrorView, P, VB extends ViewBinding> void injectPresenterFactory(BaseBindingFragment<V, P, VB> fragment, PresenterFactory presenterFactory) {
        // A later call replaces any factory stored before.
        fragment.injectedPresenterFactory = presenterFactory;
    }
}
