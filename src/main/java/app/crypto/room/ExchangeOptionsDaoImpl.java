/*
 * Stores and reads crypto exchange option rows in the crypto_exchange_options table through Room,
 * one row per base and quote currency pair with a fee factor, a maintenance value and a precision.
 * Writes go through a prepared INSERT OR REPLACE adapter or a shared delete statement, each run
 * inside a database transaction. Reads build a one-shot query, map cursor rows back into entities
 * and return them. Every public method hands its work to CoroutinesRoom.execute and delivers its
 * result through the given Continuation, so callers suspend rather than block. The two converter
 * fields serve both writing and reading, so a stored value is parsed back by the same converter
 * that wrote it.
 */
package app.crypto.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse;

import crypto.cache.CryptoExchangeOptionEntity;
import crypto.maintenance.converter.CryptoMaintenanceResponseConverter;
import ixriza.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExchangeOptionsDaoImpl implements CryptoExchangeOptionDao {
  /**
   * Turns the fee factor into text for column 3 on insert and back into a BigDecimal when rows are
   * read; one instance serves every method of this DAO.
   */
  private final BigDecimalConverter decimalConverter = new BigDecimalConverter();

  /**
   * Serializes the maintenance value to a string for column 4 and parses it back on read,
   * mirroring decimalConverter.
   */
  private final CryptoMaintenanceResponseConverter maintenanceConverter = new CryptoMaintenanceResponseConverter();

  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it binds each entity to the five
   * placeholders of its query.
   */
  private final EntityInsertionAdapter<CryptoExchangeOptionEntity> __insertionAdapterOfCryptoExchangeOptionEntity;

  /**
   * Holds the delete-all statement so repeated calls to deleteAllOptions reuse one compiled
   * statement, acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOptions;

  public ExchangeOptionsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCryptoExchangeOptionEntity = new EntityInsertionAdapter<CryptoExchangeOptionEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CryptoExchangeOptionEntity entity) {
        // Placeholders are 1-based and follow the column order in createQuery: base, quote, fee,
        // maintenance, precision. The two id columns are bound without a null check, unlike
        // columns 3 and 4.
        statement.bindString(1, entity.getBaseCurrencyId());
        statement.bindString(2, entity.getQuoteCurrencyId());
        final String _tmp = decimalConverter.fromBigDecimal(entity.getFeeFactor());
        // A null converter result is written as SQL NULL, so bindString is never handed a null
        // value here.
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = maintenanceConverter.toDbString(entity.getMaintenance());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The int precision is bound through bindLong, since SQLite integers are bound as long;
        // the read methods take it back with getInt.
        statement.bindLong(5, entity.getPrecision());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a uniqueness constraint of
        // the table replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `crypto_exchange_options` (`base_currency_id`,`quote_currency_id`,`fee_factor`,`maintenance`,`precision`) VALUES (?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAllOptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "delete from crypto_exchange_options";
        return _query;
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
  public Object insertOptions(final List<CryptoExchangeOptionEntity> options,
      final Continuation<? super Unit> p1) {
    // The true argument marks this as transactional work, so Room runs it on its transaction
    // executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction: with three options, if the third insert
        // throws, setTransactionSuccessful is never reached and endTransaction rolls back the
        // first two as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCryptoExchangeOptionEntity.insert(options);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike; without it the transaction would stay open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getOption(final String baseCurrencyId, final String quoteCurrencyId,
      final Continuation<? super CryptoExchangeOptionEntity> p2) {
    final String _sql = "select * from crypto_exchange_options where base_currency_id = ? and quote_currency_id = ?";
    // Acquires a pooled query with room for two arguments; it must be released after use, which
    // the callable's finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // For getOption("BTC", "EUR"), index 1 receives "BTC" for base_currency_id and index 2
    // receives "EUR" for quote_currency_id.
    _statement.bindString(_argIndex, baseCurrencyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, quoteCurrencyId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CryptoExchangeOptionEntity>() {
      @Override
      @NonNull
      public CryptoExchangeOptionEntity call() throws Exception {
        // The cursor is not copied (false), and no cancellation signal is passed at this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfBaseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_currency_id");
          final int _cursorIndexOfQuoteCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_currency_id");
          final int _cursorIndexOfFeeFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_factor");
          final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
          final int _cursorIndexOfPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "precision");
          final CryptoExchangeOptionEntity _result;
          // Only the first matching row is mapped; if no row matches, the result is null, so
          // callers must handle an absent pair.
          if (_cursor.moveToFirst()) {
            final String _tmpBaseCurrencyId;
            _tmpBaseCurrencyId = _cursor.getString(_cursorIndexOfBaseCurrencyId);
            final String _tmpQuoteCurrencyId;
            _tmpQuoteCurrencyId = _cursor.getString(_cursorIndexOfQuoteCurrencyId);
            final String _tmp;
            // A NULL fee_factor is handed to the converter as null rather than read as a string,
            // so the entity gets whatever the converter returns for null.
            if (_cursor.isNull(_cursorIndexOfFeeFactor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeFactor);
            }
            final BigDecimal _tmpFeeFactor;
            _tmpFeeFactor = decimalConverter.toBigDecimal(_tmp);
            final String _tmp_1;
            // Same null handling as the fee factor, applied to the stored maintenance string.
            if (_cursor.isNull(_cursorIndexOfMaintenance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMaintenance);
            }
            final CryptoMaintenanceResponse _tmpMaintenance;
            _tmpMaintenance = maintenanceConverter.fromDbString(_tmp_1);
            final int _tmpPrecision;
            _tmpPrecision = _cursor.getInt(_cursorIndexOfPrecision);
            _result = new CryptoExchangeOptionEntity(_tmpBaseCurrencyId,_tmpQuoteCurrencyId,_tmpFeeFactor,_tmpMaintenance,_tmpPrecision);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws, so
          // neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object getAllOptions(final Continuation<? super List<CryptoExchangeOptionEntity>> p0) {
    final String _sql = "select * from crypto_exchange_options";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CryptoExchangeOptionEntity>>() {
      @Override
      @NonNull
      public List<CryptoExchangeOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBaseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_currency_id");
          final int _cursorIndexOfQuoteCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_currency_id");
          final int _cursorIndexOfFeeFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_factor");
          final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
          final int _cursorIndexOfPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "precision");
          // The list is presized to the row count, e.g. capacity 4 for four rows; an empty table
          // yields an empty list, never null.
          final List<CryptoExchangeOptionEntity> _result = new ArrayList<CryptoExchangeOptionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first.
          while (_cursor.moveToNext()) {
            final CryptoExchangeOptionEntity _item;
            final String _tmpBaseCurrencyId;
            _tmpBaseCurrencyId = _cursor.getString(_cursorIndexOfBaseCurrencyId);
            final String _tmpQuoteCurrencyId;
            _tmpQuoteCurrencyId = _cursor.getString(_cursorIndexOfQuoteCurrencyId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeeFactor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeFactor);
            }
            final BigDecimal _tmpFeeFactor;
            _tmpFeeFactor = decimalConverter.toBigDecimal(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMaintenance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMaintenance);
            }
            final CryptoMaintenanceResponse _tmpMaintenance;
            _tmpMaintenance = maintenanceConverter.fromDbString(_tmp_1);
            final int _tmpPrecision;
            _tmpPrecision = _cursor.getInt(_cursorIndexOfPrecision);
            _item = new CryptoExchangeOptionEntity(_tmpBaseCurrencyId,_tmpQuoteCurrencyId,_tmpFeeFactor,_tmpMaintenance,_tmpPrecision);
            // Rows are appended in cursor order; the query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object deleteAllOptions(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back to its holder even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOptions.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; the method only returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllOptions.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getOptionsByBaseCurrency(final String baseCurrencyId,
      final Continuation<? super List<CryptoExchangeOptionEntity>> p1) {
    // Matches on base_currency_id alone, so it returns every quote currency stored for that base,
    // or an empty list.
    final String _sql = "select * from crypto_exchange_options where base_currency_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, baseCurrencyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CryptoExchangeOptionEntity>>() {
      @Override
      @NonNull
      public List<CryptoExchangeOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row mapping here matches getAllOptions and getOption; a change to the entity's columns
          // must be made in all three read methods and in the insert adapter.
          final int _cursorIndexOfBaseCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_currency_id");
          final int _cursorIndexOfQuoteCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_currency_id");
          final int _cursorIndexOfFeeFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_factor");
          final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
          final int _cursorIndexOfPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "precision");
          final List<CryptoExchangeOptionEntity> _result = new ArrayList<CryptoExchangeOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CryptoExchangeOptionEntity _item;
            final String _tmpBaseCurrencyId;
            _tmpBaseCurrencyId = _cursor.getString(_cursorIndexOfBaseCurrencyId);
            final String _tmpQuoteCurrencyId;
            _tmpQuoteCurrencyId = _cursor.getString(_cursorIndexOfQuoteCurrencyId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeeFactor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeFactor);
            }
            final BigDecimal _tmpFeeFactor;
            _tmpFeeFactor = decimalConverter.toBigDecimal(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMaintenance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMaintenance);
            }
            final CryptoMaintenanceResponse _tmpMaintenance;
            _tmpMaintenance = maintenanceConverter.fromDbString(_tmp_1);
            final int _tmpPrecision;
            _tmpPrecision = _cursor.getInt(_cursorIndexOfPrecision);
            _item = new CryptoExchangeOptionEntity(_tmpBaseCurrencyId,_tmpQuoteCurrencyId,_tmpFeeFactor,_tmpMaintenance,_tmpPrecision);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }
}
