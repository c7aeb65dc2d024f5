/*
 * Dagger factory that passes a SafeBrowsingCallback from its provider into the ObroViaWebPresenter
 * constructor; create() returns a new factory each time because each one keeps its own provider.
 */
package signupweb;

import com.fenretia.wallet.obrovia.ui.web.ObroViaWebPresenter;
import welsavik.SafeBrowsingCallback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new web presenter around the current Safe Browsing callback.
 */
public final class ObroViaWebPresenterFactory implements Factory<ObroViaWebPresenter> {
  private final Provider<SafeBrowsingCallback> webViewSafeBrowsingAndroidHelperProvider;

  public ObroViaWebPresenterFactory(Provider<SafeBrowsingCallback> webViewSafeBrowsingAndroidHelperProvider) {
    this.webViewSafeBrowsingAndroidHelperProvider = webViewSafeBrowsingAndroidHelperProvider;
  }

  @Override
  public ObroViaWebPresenter get() {
    // The callback is fetched per call, so presenters share one callback only if the provider
    // hands back the same object.
    return newInstance(webViewSafeBrowsingAndroidHelperProvider.get());
  }

  public static ObroViaWebPresenterFactory create(Provider<SafeBrowsingCallback> webViewSafeBrowsingAndroidHelperProvider) {
    return new ObroViaWebPresenterFactory(webViewSafeBrowsingAndroidHelperProvider);
  }

  /**
   * Takes a ready callback for callers that bypass the provider; it is passed on unchecked.
   */
  public static ObroViaWebPresenter newInstance(SafeBrowsingCallback webViewSafeBrowsingAndroidHelper) {
    return new ObroViaWebPresenter(webViewSafeBrowsingAndroidHelper);
  }
}
