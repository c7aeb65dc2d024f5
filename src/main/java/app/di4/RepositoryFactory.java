/*
 * Dagger factory that produces a UrlRewriter: get fetches StringLabels from its provider and hands
 * them to the module's provideRepository.
 */
package app.di4;

import session.StringLabels;
import welsavik.UrlRewriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<UrlRewriter> {
    private final AdditionalDetailsContract module;
    private final Provider<StringLabels> stringLabelsProvider;

    public RepositoryFactory(AdditionalDetailsContract module, Provider<StringLabels> stringLabelsProvider) {
        this.module = module;
        this.stringLabelsProvider = stringLabelsProvider;
    }

    @Override
    public UrlRewriter get() {
        // The labels are resolved at this point, not in the constructor, so building the factory
        // never touches the StringLabels binding.
        return provideRepository(module, stringLabelsProvider.get());
    }

    public static UrlRewriter provideRepository(AdditionalDetailsContract additionalDetailsContract, StringLabels stringLabels) {
        // Null from the module fails with NullPointerException.
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideRepository(stringLabels));
    }
}
