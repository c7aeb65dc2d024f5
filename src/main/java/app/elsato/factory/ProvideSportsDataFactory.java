/*
 * Yields a SectionExpansionStore from the module's provideVotesRepository, returned via
 * Factories.checkNotNull; the factory itself holds no state.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import expansion.SectionExpansionStore;

import inject.Factories;
import inject.Factory;

public final class ProvideSportsDataFactory implements Factory<SectionExpansionStore> {

    public static SectionExpansionStore create(ElsaToModule module) {
        return Factories.checkNotNull(module.provideVotesRepository());
    }
}
