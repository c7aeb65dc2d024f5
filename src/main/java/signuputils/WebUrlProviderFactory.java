package signuputils;

import app.factory.SafeBrowsingHelper;
import welsavik.SafeBrowsingCallback;

import dagger.internal.Factory;

/**
 * The Safe Browsing callback answers a hit by going back to safety through SafeBrowsingHelper.
 */
public final class WebUrlProviderFactory implements Factory<SafeBrowsingCallback> {
  @Override
  public SafeBrowsingCallback get() {
    return newInstance();
  }

  public static WebUrlProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SafeBrowsingCallback newInstance() {
    return new SafeBrowsingHelper()::navigateBackToSafety;
  }

  private static final class InstanceHolder {
    static final WebUrlProviderFactory INSTANCE = new WebUrlProviderFactory();
  }
}
