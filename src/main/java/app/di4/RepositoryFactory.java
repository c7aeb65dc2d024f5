package app.di4;

import session.StringLabels;
import welsavik.UrlRewriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<UrlRewriter> {
    /**
     * Label source passes to the module as is; its rewriter goes through g.d.
     */
    public static UrlRewriter provideRepository(AdditionalDetailsContract additionalDetailsContract, StringLabels stringLabels) {
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideRepository(stringLabels));
    }
}
