/*
 * Dagger factory for ObroViaSearchPresenter; with no constructor arguments to supply, one shared
 * factory instance serves every caller.
 */
package signupsearch;

import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchPresenter;

import dagger.internal.Factory;

/**
 * get() returns a new presenter each time.
 */
public final class ObroViaSearchPresenterFactory implements Factory<ObroViaSearchPresenter> {
  @Override
  public ObroViaSearchPresenter get() {
    return newInstance();
  }

  public static ObroViaSearchPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObroViaSearchPresenter newInstance() {
    return new ObroViaSearchPresenter();
  }

  /**
   * INSTANCE is built when create() first loads this nested class; the JVM runs that
   * initialisation once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final ObroViaSearchPresenterFactory INSTANCE = new ObroViaSearchPresenterFactory();
  }
}
