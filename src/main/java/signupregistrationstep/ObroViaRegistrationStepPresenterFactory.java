/*
 * Builds ObroViaRegistrationStepPresenter for a Dagger graph from nine injected providers.
 * create() wraps the providers in a factory. Each get() then pulls one value from every provider
 * in constructor order and passes them to newInstance(), which calls the presenter constructor.
 * The factory keeps no state beyond the provider references. So whether a presenter shares a
 * mapper, interactor or data store with other objects depends only on what each provider returns.
 */
package signupregistrationstep;

import app.steps.StepMapper2;
import com.fenretia.wallet.obrovia.domain.interactor.DelayAndGetCheckStatusPermissionInteractor;
import com.fenretia.wallet.obrovia.domain.interactor.GetStepContextActionInteractor;
import com.fenretia.wallet.obrovia.domain.interactor.HandleRegistrationProcessInteractor;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.StepMapper;
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepPresenter;
import errors.ErrorHandler;
import obrovia.factories.ActionListMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers, not instances: every get() asks all nine again and builds a new presenter.
 * Argument order follows the presenter constructor.
 */
public final class ObroViaRegistrationStepPresenterFactory implements Factory<ObroViaRegistrationStepPresenter> {
  /**
   * Each provider field is final and set once in the constructor, and get() reads every one of
   * them on each call, so a factory always serves the providers it was built with.
   */
  private final Provider<StepMapper> mapModelToStepProvider;

  private final Provider<StepMapper2> mapToStepperBottomSheetUiModelProvider;

  private final Provider<HandleRegistrationProcessInteractor> handleRegistrationProvider;

  private final Provider<DelayAndGetCheckStatusPermissionInteractor> delayAndGetCheckStatusPermissionProvider;

  private final Provider<ActionListMapper> addHelperFieldsProvider;

  private final Provider<GetStepContextActionInteractor> getStepContextActionProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ObroViaDataStore> dataStoreProvider;

  private final Provider<LocalizationsProvider> localizationsProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until the first get();
   * a null provider is not checked here and would throw NullPointerException only inside get().
   */
  public ObroViaRegistrationStepPresenterFactory(Provider<StepMapper> mapModelToStepProvider, Provider<StepMapper2> mapToStepperBottomSheetUiModelProvider, Provider<HandleRegistrationProcessInteractor> handleRegistrationProvider, Provider<DelayAndGetCheckStatusPermissionInteractor> delayAndGetCheckStatusPermissionProvider, Provider<ActionListMapper> addHelperFieldsProvider, Provider<GetStepContextActionInteractor> getStepContextActionProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ObroViaDataStore> dataStoreProvider, Provider<LocalizationsProvider> localizationsProviderProvider) {
    this.mapModelToStepProvider = mapModelToStepProvider;
    this.mapToStepperBottomSheetUiModelProvider = mapToStepperBottomSheetUiModelProvider;
    this.handleRegistrationProvider = handleRegistrationProvider;
    this.delayAndGetCheckStatusPermissionProvider = delayAndGetCheckStatusPermissionProvider;
    this.addHelperFieldsProvider = addHelperFieldsProvider;
    this.getStepContextActionProvider = getStepContextActionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.localizationsProviderProvider = localizationsProviderProvider;
  }

  @Override
  public ObroViaRegistrationStepPresenter get() {
    // Each call pulls all nine values anew, in constructor order; if any provider throws, no
    // presenter is built and the exception reaches the caller. Example: if the StepMapper provider
    // returns a new object per call, two get() calls give two presenters with different mappers,
    // while a data store provider that returns one shared object gives both presenters the same
    // store.
    return newInstance(mapModelToStepProvider.get(), mapToStepperBottomSheetUiModelProvider.get(), handleRegistrationProvider.get(), delayAndGetCheckStatusPermissionProvider.get(), addHelperFieldsProvider.get(), getStepContextActionProvider.get(), errorHandlerProvider.get(), dataStoreProvider.get(), localizationsProviderProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing, because each factory holds its own set
   * of providers.
   */
  public static ObroViaRegistrationStepPresenterFactory create(Provider<StepMapper> mapModelToStepProvider, Provider<StepMapper2> mapToStepperBottomSheetUiModelProvider, Provider<HandleRegistrationProcessInteractor> handleRegistrationProvider, Provider<DelayAndGetCheckStatusPermissionInteractor> delayAndGetCheckStatusPermissionProvider, Provider<ActionListMapper> addHelperFieldsProvider, Provider<GetStepContextActionInteractor> getStepContextActionProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ObroViaDataStore> dataStoreProvider, Provider<LocalizationsProvider> localizationsProviderProvider) {
    return new ObroViaRegistrationStepPresenterFactory(mapModelToStepProvider, mapToStepperBottomSheetUiModelProvider, handleRegistrationProvider, delayAndGetCheckStatusPermissionProvider, addHelperFieldsProvider, getStepContextActionProvider, errorHandlerProvider, dataStoreProvider, localizationsProviderProvider);
  }

  /**
   * Passes its arguments straight to the presenter constructor with no checks or copies, so a null
   * argument reaches the presenter as is.
   */
  public static ObroViaRegistrationStepPresenter newInstance(StepMapper mapModelToStep, StepMapper2 mapToStepperBottomSheetUiModel, HandleRegistrationProcessInteractor handleRegistration, DelayAndGetCheckStatusPermissionInteractor delayAndGetCheckStatusPermission, ActionListMapper addHelperFields, GetStepContextActionInteractor getStepContextAction, ErrorHandler errorHandler, ObroViaDataStore dataStore, LocalizationsProvider localizationsProvider) {
    return new ObroViaRegistrationStepPresenter(mapModelToStep, mapToStepperBottomSheetUiModel, handleRegistration, delayAndGetCheckStatusPermission, addHelperFields, getStepContextAction, errorHandler, dataStore, localizationsProvider);
  }
}
