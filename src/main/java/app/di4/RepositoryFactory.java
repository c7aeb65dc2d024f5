package app.di4;

import session.StringLabels;
import welsavik.UrlRewriter;

import ur.d;
import ur.g;

public final class RepositoryFactory implements d<UrlRewriter> {
    /**
     * Label source passes to the module as is; its rewriter goes through g.d.
     */
    public static UrlRewriter provideRepository(AdditionalDetailsContract additionalDetailsContract, StringLabels stringLabels) {
        return g.d(additionalDetailsContract.provideRepository(stringLabels));
    }
}
