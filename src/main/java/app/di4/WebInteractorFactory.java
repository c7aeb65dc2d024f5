package app.di4;

import com.fenretia.wallet.web.ui.WebActivity;

import ur.d;
import ur.g;
import welsavik.WebNavigator;

public final class WebInteractorFactory implements d<WebNavigator> {
    /**
     * Activity arguments go to the module unchanged; its navigator is returned through g.d.
     */
    public static WebNavigator provideWebInteractor(AdditionalDetailsContract additionalDetailsContract, WebActivity.Arguments arguments) {
        return g.d(additionalDetailsContract.provideWebInteractor(arguments));
    }
}
