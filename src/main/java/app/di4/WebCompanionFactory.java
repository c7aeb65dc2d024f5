package app.di4;

import com.fenretia.wallet.web.ui.WebActivity;

import ur.d;
import ur.g;

public final class WebCompanionFactory implements d<WebActivity.Companion> {
    /**
     * Takes no input besides the module; its companion is returned through g.d.
     */
    public static WebActivity.Companion provideWebCompanion(AdditionalDetailsContract additionalDetailsContract) {
        return g.d(additionalDetailsContract.provideWebCompanion());
    }
}
