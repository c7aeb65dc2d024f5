/*
 * Supplies ObroViaGroupPresenter objects to Dagger; the presenter takes no dependencies, so the
 * factory holds no state.
 */
package signupgroup;

import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupPresenter;

import dagger.internal.Factory;

/**
 * get() returns a new presenter each time.
 */
public final class ObroViaGroupPresenterFactory implements Factory<ObroViaGroupPresenter> {
  @Override
  public ObroViaGroupPresenter get() {
    return newInstance();
  }

  public static ObroViaGroupPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObroViaGroupPresenter newInstance() {
    return new ObroViaGroupPresenter();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on the first create() call, and class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ObroViaGroupPresenterFactory INSTANCE = new ObroViaGroupPresenterFactory();
  }
}
