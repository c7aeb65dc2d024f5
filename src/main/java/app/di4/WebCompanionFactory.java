/*
 * Dagger factory that returns WebActivity.Companion by forwarding each get call to the module's
 * provideWebCompanion with no other inputs.
 */
package app.di4;

import com.fenretia.wallet.web.ui.WebActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebCompanionFactory implements Factory<WebActivity.Companion> {
    private final AdditionalDetailsContract module;

    public WebCompanionFactory(AdditionalDetailsContract module) {
        this.module = module;
    }

    @Override
    public WebActivity.Companion get() {
        return provideWebCompanion(module);
    }

    public static WebActivity.Companion provideWebCompanion(AdditionalDetailsContract additionalDetailsContract) {
        // A null companion from the module raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(additionalDetailsContract.provideWebCompanion());
    }
}
