/*
 * Produces a SportsDataApi from the module's provideSportsContentService using the supplied
 * RetrofitFactory and Moshi, with the result passed through Factories.checkNotNull; no instance is
 * kept here.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import com.squareup.moshi.Moshi;

import network.retrofit.RetrofitFactory;

import elsato.api.SportsDataApi;

import inject.Factories;
import inject.Factory;

public final class ProvideVotesApiFactory implements Factory<SportsDataApi> {

    public static SportsDataApi create(ElsaToModule module, RetrofitFactory retrofitFactory, Moshi moshi) {
        return Factories.checkNotNull(module.provideSportsContentService(retrofitFactory, moshi));
    }
}
