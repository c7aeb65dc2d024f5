/*
 * Builds a VotesHistoryPagingSourceFactory by passing a SportsDataApi, a
 * VotesHistoryResponseMapper and a VotesHistoryQueryMapper to the module's
 * provideVotesHistoryRepository, then returning it through Factories.checkNotNull. Each create
 * call invokes the module again, since nothing is stored on this class.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper;
import com.fenretia.wallet.elsato.di.ElsaToModule;

import app.sports.mapping.VotesHistoryQueryMapper;

import inject.Factories;
import inject.Factory;

import elsato.api.SportsDataApi;

import elsato.votehistory.VotesHistoryPagingSourceFactory;

public final class ProvideVotesHistoryFactory implements Factory<VotesHistoryPagingSourceFactory> {

    public static VotesHistoryPagingSourceFactory create(ElsaToModule module, SportsDataApi api, VotesHistoryResponseMapper mapper, VotesHistoryQueryMapper queryMapper) {
        return Factories.checkNotNull(module.provideVotesHistoryRepository(api, mapper, queryMapper));
    }
}
