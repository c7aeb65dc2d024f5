/*
 * Obtains a TeamApi by passing the RetrofitFactory and Moshi to the module's provideTeamService;
 * each call reaches the module again, with the result checked by Factories.checkNotNull.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import com.squareup.moshi.Moshi;

import network.retrofit.RetrofitFactory;

import elsato.api.TeamApi;

import inject.Factories;
import inject.Factory;

public final class ProvideOddsListFactory implements Factory<TeamApi> {

    public static TeamApi create(ElsaToModule module, RetrofitFactory retroFitFactory, Moshi moshi) {
        return Factories.checkNotNull(module.provideTeamService(retroFitFactory, moshi));
    }
}
