/*
 * Dagger factory that yields a UrlMatcher: get resolves the account URL matcher from its provider
 * and passes it to the CryptoAcademyPresenterApi module's provideWebUi.
 */
package app.di4;

import com.fenretia.wallet.web.ui.SkrillAccountUrlMatcher;
import com.fenretia.wallet.web.ui.UrlMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebUiFactory implements Factory<UrlMatcher> {
    private final CryptoAcademyPresenterApi module;
    private final Provider<SkrillAccountUrlMatcher> skrillAccountUrlMatcherProvider;

    public WebUiFactory(CryptoAcademyPresenterApi module, Provider<SkrillAccountUrlMatcher> skrillAccountUrlMatcherProvider) {
        this.module = module;
        this.skrillAccountUrlMatcherProvider = skrillAccountUrlMatcherProvider;
    }

    @Override
    public UrlMatcher get() {
        return provideWebUi(module, skrillAccountUrlMatcherProvider.get());
    }

    /**
     * Can be called with a matcher already in hand, without going through a Provider; get uses it
     * the same way.
     */
    public static UrlMatcher provideWebUi(CryptoAcademyPresenterApi cryptoAcademyPresenterApi, SkrillAccountUrlMatcher skrillAccountUrlMatcher) {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(cryptoAcademyPresenterApi.provideWebUi(skrillAccountUrlMatcher));
    }
}
