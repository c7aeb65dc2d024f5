package app.di4;

import com.fenretia.wallet.web.ui.WebActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welsavik.WebNavigator;

public final class WebInteractorFactory implements Factory<WebNavigator> {
    /**
     * Activity arguments go to the module unchanged; its navigator is returned through g.d.
     */
    public static WebNavigator provideWebInteractor(AdditionalDetailsContract additionalDetailsContract, WebActivity.Arguments arguments) {
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideWebInteractor(arguments));
    }
}
