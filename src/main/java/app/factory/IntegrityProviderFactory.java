package app.factory;

import com.google.android.play.core.integrity.IntegrityManager;

import ur.d;

public final class IntegrityProviderFactory implements d<IntegrityTokenFetcher> {
    private final ur.h_2<LimitsAndVerificationView> limitsAndVerificationViewProvider;
    private final ur.h_2<IntegrityManager> managerProvider;

    /**
     * Takes the manager provider first, although the fields are declared the other way round;
     * create and newInstance keep that same order. Each get() builds a new fetcher from fresh
     * provider values.
     */
    public IntegrityProviderFactory(ur.h_2<IntegrityManager> provider, ur.h_2<LimitsAndVerificationView> provider2) {
        this.managerProvider = provider;
        this.limitsAndVerificationViewProvider = provider2;
    }

    public static IntegrityProviderFactory create(ur.h_2<IntegrityManager> provider, ur.h_2<LimitsAndVerificationView> provider2) {
        return new IntegrityProviderFactory(provider, provider2);
    }

    public static IntegrityTokenFetcher newInstance(IntegrityManager integrityManager, LimitsAndVerificationView limitsAndVerificationView) {
        return new IntegrityTokenFetcher(integrityManager, limitsAndVerificationView);
    }

    @Override
    public IntegrityTokenFetcher get() {
        return newInstance(this.managerProvider.get(), this.limitsAndVerificationViewProvider.get());
    }
}
