/*
 * Supplies a RandomUuidProvider obtained from the module's provideOddsCache, returned through
 * Factories.checkNotNull and not cached here.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import inject.Factories;
import inject.Factory;

import uuid.RandomUuidProvider;

public final class ProvideStatsApiFactory implements Factory<RandomUuidProvider> {

    public static RandomUuidProvider create(ElsaToModule module) {
        return Factories.checkNotNull(module.provideOddsCache());
    }
}
