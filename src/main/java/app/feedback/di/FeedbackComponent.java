/*
 * Wires the customer feedback dependency graph and hands out its entry points. builder() returns a
 * Builder that must receive an application Context; build() then creates fresh
 * CustomerFeedbackModule and NetworkingModule instances and a FeedbackComponentImpl, whose
 * initialize step links every provider once. The network chain (error handler, interceptor,
 * authenticator, client parameters, SurveyApi) and the storage chain (Context, DataStore,
 * PreferenceStore, feedback data store, delay repository) both feed the survey repository. That
 * repository backs the three presenters and the SurveyLauncher, and activities and fragments are
 * injected from one cached PresenterFactory.
 */
package app.feedback.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.fenretia.wallet.customerfeedback.internal.di.NetworkingModule;
import com.fenretia.wallet.customerfeedback.internal.domain.CustomerFeedbackDataStore;
import com.fenretia.wallet.customerfeedback.internal.network.authenticators.TokenAuthenticator;
import com.fenretia.wallet.customerfeedback.internal.network.interceptors.AuthenticationRequestInterceptor;
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity;
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment;
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessagePresenter;
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRateFragment;
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRatePresenter;
import com.fenretia.wallet.mvp.PresenterFactory;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.feedback.SurveyDelayRepository;
import delay.SurveyDelayRepositoryFactory;

import app.feedback.domain.SurveyDisplayer;
import app.feedback.domain.SurveyLauncher;

import app.di.CustomerFeedbackErrorHandler;
import errorhandling.CustomerFeedbackErrorHandlerFactory;

import app.error2.ComponentFactory;
import app.error2.DependencyFactory;
import app.error2.NetworkErrorHandler;

import feedback.FeedbackErrorHandlerFactory;
import feedback.FeedbackMapperFactory;

import presenter.injection.PresenterBindingInjector;
import presenter.injection.PresenterFieldInjector;

import mapper.MessageMapperFactory;
import mapper.SubmitSurveyMapperFactory;
import customerfeedback.mapper.SurveyEligibilityMapper;
import mapper.SurveyEligibilityMapperFactory;
import mapper.SurveyResponseMapperFactory;
import customerfeedback.mapper.SurveySubtypeMapper;
import mapper.SurveySubtypeMapperFactory;
import mapper.SurveyUiMapperFactory;

import mapping.ErrorMappingFactory;

import message.MessagePresenterFactory;

import app.mvp.MvpPresenter;

import customerfeedback.factory.DataStorePreferenceNameMapperFactory;

import app.feedback.preferences.PreferenceStore;

import rate.RatePresenterFactory;

import app.di2.SingletonFactory;

import app.feedback.storage.CustomerFeedbackDataStoreFactory;
import app.feedback.storage.CustomerFeedbackRepository;
import app.feedback.storage.SubmitSurveyDelayProviderFactory;
import app.feedback.storage.SurveyUseCaseFactory;

import app.survey.SurveyApi;

import app.feedback.ui.CustomerFeedbackPresenter;
import app.prepaidcard2.CustomerFeedbackViewModelFactory;
import app.prepaidcard2.UiStateFactory;

public final class FeedbackComponent {
  /**
   * The returned builder is the only way to construct the component, since FeedbackComponentImpl
   * has a private constructor.
   */
  public static CustomerFeedbackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding; the fields wrapped in DoubleCheck cache their first result for
   * the life of this instance, while the others call through to their factory on every get().
   */
  private static final class FeedbackComponentImpl implements CustomerFeedbackComponent {
    private final FeedbackComponentImpl feedbackComponentImpl = this;

    private Provider<AuthenticationRequestInterceptor> authenticationRequestInterceptorProvider;

    private Provider<CustomerFeedbackErrorHandler> providerProvider;

    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    private Provider<NetworkErrorHandler> providerProvider2;

    private Provider<NetworkClient.NetworkClientParameters> providerProvider3;

    private Provider<SurveyApi> surveyApiProvider;

    private Provider<SurveyEligibilityMapper> surveyEligibilityMapperProvider;

    private Provider<Context> providerProvider4;

    private Provider<DataStore<Preferences>> dataStoreProvider;

    private Provider<PreferenceStore> providePreferencesStoreProvider;

    private Provider<CustomerFeedbackDataStore> provideFeedbackStoreProvider;

    private Provider<SurveyDelayRepository> surveyDelayRepositoryProvider;

    private Provider<SurveySubtypeMapper> surveySubtypeMapperProvider;

    private Provider<CustomerFeedbackRepository> surveyUseCaseProvider;

    private Provider<CustomerFeedbackPresenter> customerFeedbackViewModelProvider;

    private Provider<CustomerFeedbackRatePresenter> ratePresenterProvider;

    private Provider<CustomerFeedbackMessagePresenter> messagePresenterProvider;

    /**
     * Declared raw so the map provider can be handed to PresenterFactoryProvider.create, whose
     * parameter names a different provider type for the map values.
     */
    private Provider providerBindingsProvider;

    private Provider<PresenterFactory> providePresenterFactoryProvider;

    private Provider<SurveyLauncher> provideFeedbackRepositoryProvider;

    private Provider<SurveyDisplayer> provideFeedbackStoreProvider2;

    private FeedbackComponentImpl(CustomerFeedbackModule customerFeedbackModuleParam,
        NetworkingModule networkingModuleParam, Context context) {
      initialize(customerFeedbackModuleParam, networkingModuleParam, context);
    }

    /**
     * Order matters: each factory receives the current field values, so a provider must be
     * assigned before any line that passes it on; moving a line above its dependencies would hand
     * a null provider to that factory.
     */
    private void initialize(final CustomerFeedbackModule customerFeedbackModuleParam,
        final NetworkingModule networkingModuleParam, final Context context) {
      // Not wrapped in DoubleCheck, so the interceptor, the authenticator and the rate and message
      // presenters each call get() on it separately.
      this.providerProvider = CustomerFeedbackErrorHandlerFactory.create(ErrorMappingFactory.create());
      // Interceptor and authenticator are cached, so any network client parameters built later
      // share the same two objects.
      this.authenticationRequestInterceptorProvider = DoubleCheck.provider(InterceptorFactory.create(networkingModuleParam, providerProvider));
      this.tokenAuthenticatorProvider = DoubleCheck.provider(AuthenticatorFactory.create(networkingModuleParam, providerProvider));
      this.providerProvider2 = ComponentFactory.create(DependencyFactory.getInstance());
      // Left uncached, but its only consumer is the cached surveyApiProvider, so it runs at most
      // once per component.
      this.providerProvider3 = NetworkClientFactory.create(networkingModuleParam, authenticationRequestInterceptorProvider, tokenAuthenticatorProvider, providerProvider2);
      this.surveyApiProvider = DoubleCheck.provider(ApiServiceFactory.create(networkingModuleParam, providerProvider3));
      this.surveyEligibilityMapperProvider = SurveyEligibilityMapperFactory.create(SurveyResponseMapperFactory.create(), SubmitSurveyMapperFactory.create());
      // InstanceFactory hands back the given context; Builder has already rejected null.
      this.providerProvider4 = InstanceFactory.create(context);
      // DataStore, PreferenceStore and the feedback data store are all cached, so every consumer
      // in this component shares one DataStore.
      this.dataStoreProvider = DoubleCheck.provider(DataStoreFactory.create(customerFeedbackModuleParam, providerProvider4));
      this.providePreferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(customerFeedbackModuleParam, dataStoreProvider));
      this.provideFeedbackStoreProvider = DoubleCheck.provider(CustomerFeedbackDataStoreFactory.create(providePreferencesStoreProvider));
      this.surveyDelayRepositoryProvider = SurveyDelayRepositoryFactory.create(provideFeedbackStoreProvider, SubmitSurveyDelayProviderFactory.create(), DataStorePreferenceNameMapperFactory.getInstance());
      this.surveySubtypeMapperProvider = SurveySubtypeMapperFactory.create(MessageMapperFactory.create());
      // The repository provider is uncached, so the CustomerFeedbackPresenter, both presenters and
      // the SurveyLauncher each obtain theirs through separate get() calls, while all of them
      // share the cached SurveyApi and data store underneath.
      this.surveyUseCaseProvider = SurveyUseCaseFactory.create(surveyApiProvider, surveyEligibilityMapperProvider, SurveyUiMapperFactory.create(), surveyDelayRepositoryProvider, surveySubtypeMapperProvider);
      this.customerFeedbackViewModelProvider = CustomerFeedbackViewModelFactory.create(surveyUseCaseProvider, UiStateFactory.create());
      this.ratePresenterProvider = RatePresenterFactory.create(SingletonFactory.getInstance(), FeedbackMapperFactory.create(), surveyUseCaseProvider, providerProvider);
      this.messagePresenterProvider = MessagePresenterFactory.create(surveyUseCaseProvider, providerProvider, FeedbackErrorHandlerFactory.create());
      // Presenter providers are stored untyped in the presenter map
      this.providerBindingsProvider = MapProviderFactory.<Class<? extends MvpPresenter<?>>, Object>builder(3).put(CustomerFeedbackPresenter.class, (Provider) customerFeedbackViewModelProvider).put(CustomerFeedbackRatePresenter.class, (Provider) ratePresenterProvider).put(CustomerFeedbackMessagePresenter.class, (Provider) messagePresenterProvider).build();
      // Cached, so the activity and both fragments are injected from one PresenterFactory, and the
      // presenter map is read only on the first get().
      this.providePresenterFactoryProvider = DoubleCheck.provider(PresenterFactoryProvider.create(customerFeedbackModuleParam, providerBindingsProvider));
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(ServiceFactory.create(customerFeedbackModuleParam, surveyUseCaseProvider));
      // ClientFactory takes only the module, so the SurveyDisplayer depends on no other binding
      // here.
      this.provideFeedbackStoreProvider2 = DoubleCheck.provider(ClientFactory.create(customerFeedbackModuleParam));
    }

    /**
     * Returns the same SurveyDisplayer on every call for this component instance, built on first
     * use.
     */
    @Override
    public SurveyDisplayer getFeedbackStore() {
      return provideFeedbackStoreProvider2.get();
    }

    private CustomerFeedbackActivity injectCustomerFeedbackActivity(
        CustomerFeedbackActivity instance) {
      // Field injection for the activity; the fragments below use PresenterBindingInjector
      // instead, but all three share the cached PresenterFactory.
      PresenterFieldInjector.injectPresenter(instance, providePresenterFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectActivity(CustomerFeedbackActivity customerFeedbackActivity) {
      injectCustomerFeedbackActivity(customerFeedbackActivity);
    }

    private CustomerFeedbackRateFragment injectCustomerFeedbackRateFragment(
        CustomerFeedbackRateFragment instance) {
      PresenterBindingInjector.injectPresenter(instance, providePresenterFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectRateFragment(CustomerFeedbackRateFragment customerFeedbackRateFragment) {
      injectCustomerFeedbackRateFragment(customerFeedbackRateFragment);
    }

    private CustomerFeedbackMessageFragment injectCustomerFeedbackMessageFragment(
        CustomerFeedbackMessageFragment instance) {
      PresenterBindingInjector.injectPresenter(instance, providePresenterFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMessageFragment(CustomerFeedbackMessageFragment customerFeedbackMessageFragment) {
      injectCustomerFeedbackMessageFragment(customerFeedbackMessageFragment);
    }

    /**
     * Cached, so repeated calls return one SurveyLauncher per component.
     */
    @Override
    public SurveyLauncher getFeedbackRepository() {
      return provideFeedbackRepositoryProvider.get();
    }
  }

  private static final class Builder implements CustomerFeedbackComponent.Builder {
    private Context context;

    /**
     * Null is rejected right away with a NullPointerException rather than at build time.
     */
    @Override
    public Builder setApplicationContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public CustomerFeedbackComponent build() {
      // Throws an IllegalStateException if setApplicationContext was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Each build creates new modules and a new graph, so cached objects are shared only within
      // one returned component.
      return new FeedbackComponentImpl(new CustomerFeedbackModule(), new NetworkingModule(), context);
    }
  }
}
