/*
 * Builds the PresenterFactory from a map of presenter classes to javax.inject providers by calling
 * CustomerFeedbackModule.providePresenterFactory. The component supplies that map through
 * MapProviderFactory with three entries: the CustomerFeedbackPresenter plus the rate and message
 * presenters. Because the map holds providers rather than presenters, building it constructs no
 * presenter.
 */
package app.feedback.di;

import com.fenretia.wallet.mvp.PresenterFactory;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.mvp.MvpPresenter;

public final class PresenterFactoryProvider implements Factory<PresenterFactory> {
  private final CustomerFeedbackModule module;

  private final Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> bindings;

  public PresenterFactoryProvider(CustomerFeedbackModule module,
      Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> bindings) {
    this.module = module;
    this.bindings = bindings;
  }

  @Override
  public PresenterFactory get() {
    return providePresenterFactory(module, bindings.get());
  }

  public static PresenterFactoryProvider create(CustomerFeedbackModule module,
      Provider<Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>>> bindings) {
    return new PresenterFactoryProvider(module, bindings);
  }

  public static PresenterFactory providePresenterFactory(CustomerFeedbackModule instance,
      Map<Class<? extends MvpPresenter<?>>, javax.inject.Provider<Object>> bindings) {
    // Throws a NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(bindings));
  }
}
