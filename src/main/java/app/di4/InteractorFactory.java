package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welsavik.SafeBrowsingCallback;

public final class InteractorFactory implements Factory<SafeBrowsingCallback> {
    /**
     * Needs only the module; the callback it builds comes back through g.d.
     */
    public static SafeBrowsingCallback provideInteractor(AdditionalDetailsContract additionalDetailsContract) {
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideInteractor());
    }
}
