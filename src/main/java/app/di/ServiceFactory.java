package app.di;

import error.mapping.ErrorMapper;
import ur.d;
import ur.h_2;

/**
 * Each get() asks the provider for an ErrorMapper and builds a new handler, so handlers are never
 * shared between calls.
 */
public final class ServiceFactory implements d<CustomerFeedbackErrorHandler> {
    private final h_2<ErrorMapper> provider;

    public ServiceFactory(h_2<ErrorMapper> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(h_2<ErrorMapper> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Usable directly when an ErrorMapper is already at hand.
     */
    public static CustomerFeedbackErrorHandler provideInstance(ErrorMapper errorMapper) {
        return new CustomerFeedbackErrorHandler(errorMapper);
    }

    @Override
    public CustomerFeedbackErrorHandler get() {
        return provideInstance(provider.get());
    }
}
