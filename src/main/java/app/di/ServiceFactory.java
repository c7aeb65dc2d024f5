/*
 * Dagger factory that builds a CustomerFeedbackErrorHandler from an ErrorMapper. get asks the
 * provider for a mapper on each call and passes it to provideInstance, so every call yields a new
 * handler. provideInstance can also be called directly with a mapper.
 */
package app.di;

import error.mapping.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<CustomerFeedbackErrorHandler> {
    private final Provider<ErrorMapper> provider;

    public ServiceFactory(Provider<ErrorMapper> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<ErrorMapper> provider) {
        return new ServiceFactory(provider);
    }

    public static CustomerFeedbackErrorHandler provideInstance(ErrorMapper errorMapper) {
        return new CustomerFeedbackErrorHandler(errorMapper);
    }

    @Override
    public CustomerFeedbackErrorHandler get() {
        return provideInstance(provider.get());
    }
}
