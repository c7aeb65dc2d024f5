package app.di4;

import ur.d;
import ur.g;
import welsavik.SafeBrowsingCallback;

public final class InteractorFactory implements d<SafeBrowsingCallback> {
    /**
     * Needs only the module; the callback it builds comes back through g.d.
     */
    public static SafeBrowsingCallback provideInteractor(AdditionalDetailsContract additionalDetailsContract) {
        return g.d(additionalDetailsContract.provideInteractor());
    }
}
