/*
 * Dagger factory that yields a WebNavigator: get pulls WebActivity.Arguments from its provider and
 * gives them to the module's provideWebInteractor.
 */
package app.di4;

import com.fenretia.wallet.web.ui.WebActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import welsavik.WebNavigator;

public final class WebInteractorFactory implements Factory<WebNavigator> {
    private final AdditionalDetailsContract module;
    /**
     * Resolved on every get call, so the navigator is built from whatever arguments the provider
     * holds at that moment.
     */
    private final Provider<WebActivity.Arguments> argumentsProvider;

    public WebInteractorFactory(AdditionalDetailsContract module, Provider<WebActivity.Arguments> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public WebNavigator get() {
        return provideWebInteractor(module, argumentsProvider.get());
    }

    public static WebNavigator provideWebInteractor(AdditionalDetailsContract additionalDetailsContract, WebActivity.Arguments arguments) {
        // Rejects a null result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideWebInteractor(arguments));
    }
}
