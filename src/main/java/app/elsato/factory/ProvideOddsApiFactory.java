/*
 * Creates a LeagueApi from the module's provideLeaguesApi, given a RetrofitFactory and Moshi; the
 * result goes through Factories.checkNotNull, and nothing is cached here.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import com.squareup.moshi.Moshi;

import network.retrofit.RetrofitFactory;

import elsato.api.LeagueApi;

import inject.Factories;
import inject.Factory;

public final class ProvideOddsApiFactory implements Factory<LeagueApi> {

    public static LeagueApi create(ElsaToModule module, RetrofitFactory retroFitFactory, Moshi moshi) {
        return Factories.checkNotNull(module.provideLeaguesApi(retroFitFactory, moshi));
    }
}
