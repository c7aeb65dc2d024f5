/*
 * Factory methods that assemble the transaction-history feature: a Moshi with the history JSON
 * converters, a Retrofit service using that Moshi plus an error translator, a data source, an
 * interactor built from the repository and resources, and the activity companion.
 * createTransactionsService works with whichever Moshi it is given. The history converters
 * therefore apply only when it receives createMoshi's result.
 */
package com.fenretia.wallet.transactions.di

import android.content.res.Resources
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.data.network.converter.TransactionHistoryJsonConverters
import com.fenretia.wallet.transactions.data.network.error.TransactionsErrorTranslator
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import networking.RetrofitFactory as RetrofitCreator
import analytics.Logger2 as CrashTracker
import transactionapi.TransactionsApi as TransactionHistoryService
import transactionsdomain.TransactionsDataSource
import app.transactions.shared.ConsentChecker as TransactionHistoryInteractor
import transactionsdata.TransactionsDataSourceImpl
import app.transactions.shared2.TransactionsSharedApiImpl as TransactionHistoryInteractorImpl

internal class TransactionsModule {
    fun createTransactionsService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): TransactionHistoryService {
        // Builds Retrofit with a Moshi converter factory and a single TransactionsErrorTranslator,
        // then creates the service proxy from the interface.
        return retrofitCreator.createRetrofitInstance(
            MoshiConverterFactory.create(moshi),
            listOf(TransactionsErrorTranslator())
        ).create(TransactionHistoryService::class.java)
    }

    fun provideTransactionsDataSource(): TransactionsDataSource {
        return TransactionsDataSourceImpl()
    }

    fun createMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        // add mutates the supplied builder and returns it, so a builder reused elsewhere keeps
        // this converter registered.
        return moshiBuilder
            .add(TransactionHistoryJsonConverters(crashTracker))
            .build()
    }

    fun provideTransactionHistoryInteractor(
        transactionHistoryRepository: TransactionHistoryRepository,
        resources: Resources
    ): TransactionHistoryInteractor {
        return TransactionHistoryInteractorImpl(transactionHistoryRepository, resources)
    }

    /** The all-transactions screen's companion, which builds its intents. */
    fun provideActivityCompanion(): AllTransactionsActivity.Companion = AllTransactionsActivity

    companion object
}
