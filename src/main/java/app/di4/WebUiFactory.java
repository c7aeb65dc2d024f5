package app.di4;

import com.fenretia.wallet.web.ui.SkrillAccountUrlMatcher;
import com.fenretia.wallet.web.ui.UrlMatcher;

import ur.d;
import ur.g;

public final class WebUiFactory implements d<UrlMatcher> {
    /**
     * Matcher goes to the module unchanged; the module's result is returned only after passing
     * through g.d.
     */
    public static UrlMatcher provideWebUi(CryptoAcademyPresenterApi cryptoAcademyPresenterApi, SkrillAccountUrlMatcher skrillAccountUrlMatcher) {
        return g.d(cryptoAcademyPresenterApi.provideWebUi(skrillAccountUrlMatcher));
    }
}
