/*
 * Dagger factory that yields a SafeBrowsingCallback by delegating every get call to the held
 * module's provideInteractor.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welsavik.SafeBrowsingCallback;

public final class InteractorFactory implements Factory<SafeBrowsingCallback> {
    private final AdditionalDetailsContract module;

    public InteractorFactory(AdditionalDetailsContract module) {
        this.module = module;
    }

    @Override
    public SafeBrowsingCallback get() {
        return provideInteractor(module);
    }

    public static SafeBrowsingCallback provideInteractor(AdditionalDetailsContract additionalDetailsContract) {
        // Throws NullPointerException if the module returns null, so no null is ever injected.
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideInteractor());
    }
}
