/*
 * Dagger factory for ObroViaSelectPresenter; the presenter needs nothing injected, so every
 * create() call returns the same stateless factory.
 */
package signupselect;

import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectPresenter;

import dagger.internal.Factory;

/**
 * get() returns a new presenter each time.
 */
public final class ObroViaSelectPresenterFactory implements Factory<ObroViaSelectPresenter> {
  @Override
  public ObroViaSelectPresenter get() {
    return newInstance();
  }

  public static ObroViaSelectPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObroViaSelectPresenter newInstance() {
    return new ObroViaSelectPresenter();
  }

  /**
   * The nested holder class defers building INSTANCE until create() first runs; JVM class
   * initialisation guarantees a single instance across threads.
   */
  private static final class InstanceHolder {
    static final ObroViaSelectPresenterFactory INSTANCE = new ObroViaSelectPresenterFactory();
  }
}
