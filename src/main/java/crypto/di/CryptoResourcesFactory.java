package crypto.di;

import android.content.res.Resources;

import fee.mapping.FeeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoResourcesFactory implements Factory<FeeFormatter> {
    /**
     * The Resources instance comes from the caller and is not stored here.
     */
    public static FeeFormatter get(PaymentsModule module, Resources resources) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(resources));
    }

}
