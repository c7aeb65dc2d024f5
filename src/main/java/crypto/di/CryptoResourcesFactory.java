package crypto.di;

import android.content.res.Resources;

import fee.mapping.FeeFormatter;

import ur.d;
import ur.g;

public final class CryptoResourcesFactory implements d<FeeFormatter> {
    /**
     * The Resources instance comes from the caller and is not stored here.
     */
    public static FeeFormatter get(PaymentsModule module, Resources resources) {
        return g.d(module.provideResourceProvider(resources));
    }

}
