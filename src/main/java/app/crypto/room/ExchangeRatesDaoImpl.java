/*
 * Persists and reads crypto exchange rate rows in the crypto_exchange_rates table through Room,
 * looked up by a base and quote currency pair and holding buy info, sell info and a rate scale.
 * insertRates writes a list through a reused INSERT OR REPLACE adapter inside one transaction, and
 * getRate reads back one row for a pair. Both run through CoroutinesRoom.execute and deliver their
 * result to the given Continuation.
 */
package app.crypto.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import crypto.cache.CryptoExchangeRateEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExchangeRatesDaoImpl implements CryptoExchangeRateDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertRates call to bind each entity to
   * the five placeholders.
   */
  private final EntityInsertionAdapter<CryptoExchangeRateEntity> __insertionAdapterOfCryptoExchangeRateEntity;

  public ExchangeRatesDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCryptoExchangeRateEntity = new EntityInsertionAdapter<CryptoExchangeRateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CryptoExchangeRateEntity entity) {
        statement.bindString(1, entity.getBaseCurrencyId());
        statement.bindString(2, entity.getQuoteCurrencyId());
        // buy_info and sell_info are stored as plain strings with no converter and no null check.
        statement.bindString(3, entity.getBuyInfo());
        statement.bindString(4, entity.getSellInfo());
        // The int rate scale is bound with bindLong and read back with getInt.
        statement.bindLong(5, entity.getRateScale());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes with an existing one on a uniqueness constraint of the table is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `crypto_exchange_rates` (`base_currency_id`,`quote_currency_id`,`buy_info`,`sell_info`,`rate_scale`) VALUES (?,?,?,?,?)";
      }
    };
  }

  /**
   * Returns the list of {@link Converter}s required by this DAO or an empty list if
   * no converters are required.
   * @return the required converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertRates(final List<CryptoExchangeRateEntity> rates,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction for the whole list: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and no rate from that list is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCryptoExchangeRateEntity.insert(rates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getRate(final String baseCurrencyId, final String quoteCurrencyId,
      final Continuation<? super CryptoExchangeRateEntity> p2) {
    final String _sql = "select * from crypto_exchange_rates where base_currency_id = ? and quote_currency_id = ?";
    // The pooled query holds the two bound ids and is released in the callable's finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, baseCurrencyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, quoteCurrencyId);
    // Allows the query to be cancelled along with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CryptoExchangeRateEntity>() {
      @Override
      @NonNull
      public CryptoExchangeRateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBaseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_currency_id");
          final int _cursorIndexOfQuoteCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_currency_id");
          final int _cursorIndexOfBuyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_info");
          final int _cursorIndexOfSellInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_info");
          final int _cursorIndexOfRateScale = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_scale");
          final CryptoExchangeRateEntity _result;
          // Only the first matching row becomes the result; with no match the method yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpBaseCurrencyId;
            _tmpBaseCurrencyId = _cursor.getString(_cursorIndexOfBaseCurrencyId);
            final String _tmpQuoteCurrencyId;
            _tmpQuoteCurrencyId = _cursor.getString(_cursorIndexOfQuoteCurrencyId);
            final String _tmpBuyInfo;
            _tmpBuyInfo = _cursor.getString(_cursorIndexOfBuyInfo);
            final String _tmpSellInfo;
            _tmpSellInfo = _cursor.getString(_cursorIndexOfSellInfo);
            final int _tmpRateScale;
            _tmpRateScale = _cursor.getInt(_cursorIndexOfRateScale);
            _result = new CryptoExchangeRateEntity(_tmpBaseCurrencyId,_tmpQuoteCurrencyId,_tmpBuyInfo,_tmpSellInfo,_tmpRateScale);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing in finally keeps the cursor and the pooled query from leaking
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }
}
