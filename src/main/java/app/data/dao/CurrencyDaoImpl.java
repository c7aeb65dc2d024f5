/*
 * Reads and writes Currency rows in the currencies table through Room, running each call as a
 * suspending operation via CoroutinesRoom.execute with the Continuation passed in. The constructor
 * builds one insertion adapter whose bind step maps the nine Currency properties to nine columns
 * by position. Every query method looks up its columns by name and feeds them into the
 * nine-argument Currency constructor. Boolean properties pass through one shared
 * BooleanTypeConverter in both directions, so stored values and the literal 0 in the query filters
 * depend on how it encodes false. Each read acquires a pooled RoomSQLiteQuery and releases it,
 * together with its cursor, in a finally block.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvibex.skrillpayments.v2.data.db.BooleanTypeConverter;
import com.fenretia.wallet.commons.api.model.Currency;

import java.lang.Integer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the currencies table (Room 2.6 generated form). Booleans are stored through the
 * database's BooleanTypeConverter.
 */
public final class CurrencyDaoImpl implements CurrencyDao {
  /**
   * The database every call runs against; the insertion adapter, the write transaction and each
   * query all use this one instance.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by insert binding and every row read, turning each Boolean
   * property into an int column value and back again.
   */
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * Built once in the constructor and reused for each insert batch; it prepares the insert
   * statement and fills it per entity through bind.
   */
  private final EntityInsertionAdapter<Currency> __insertionAdapterOfCurrency;

  /**
   * Builds the insertion adapter against the given database; Room calls the adapter's createQuery
   * and bind when insert runs.
   */
  public CurrencyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrency = new EntityInsertionAdapter<Currency>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE replaces an existing row that clashes on a unique or primary key
        // instead of failing. The nine placeholders are filled by position in bind, so the column
        // order here and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `currencies` (`_id`,`name`,`is_crypto`,`decimal_places`,`increment`,`is_smt_only_currency`,`ticker`,`isInMaintenance`,`is_enabled_on_registration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Currency entity) {
        // _id is bound with no null check, so getId must return non-null; only name and ticker get
        // bindNull when they are null.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Each Boolean goes through the converter before bindLong, and the readers decode with the
        // same converter, so the stored form stays consistent only while both sides use it.
        final int _tmp = __booleanTypeConverter.toInt(entity.isCrypto());
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getDecimalPlaces());
        // increment is stored through bindDouble and read back with getDouble, so it keeps double
        // precision rather than decimal precision.
        statement.bindDouble(5, entity.getIncrement());
        final int _tmp_1 = __booleanTypeConverter.toInt(entity.isSmtOnlyCurrency());
        statement.bindLong(6, _tmp_1);
        if (entity.getTicker() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTicker());
        }
        final int _tmp_2 = __booleanTypeConverter.toInt(entity.isInMaintenance());
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = __booleanTypeConverter.toInt(entity.isEnabledOnRegistration());
        statement.bindLong(9, _tmp_3);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The database builder does not have to supply any converter, because the BooleanTypeConverter
    // is created inside this class.
    return Collections.emptyList();
  }

  @Override
  public Object insertCurrencies(final List<Currency> currencies,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in Room's transaction context. The explicit begin,
    // setTransactionSuccessful and end make the whole list one transaction: if any row's insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list binds nothing, and the transaction simply commits with no change.
          __insertionAdapterOfCurrency.insert(currencies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCurrencies(final Continuation<? super List<Currency>> $completion) {
    // Only rows with is_crypto = 0 come back, ordered by _id, so crypto currencies are never in
    // this list. Unlike getCurrenciesByCrypto, it keeps rows flagged is_smt_only_currency.
    final String _sql = "select * from currencies where is_crypto = 0 order by _id asc";
    // The second argument to acquire is the number of ? arguments, zero here. The statement comes
    // from a shared pool, which is why it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the database read be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the list the callable returns resumes
    // the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Currency>>() {
      @Override
      @NonNull
      public List<Currency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException when a column is absent, so a renamed column fails
          // here rather than yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCrypto = CursorUtil.getColumnIndexOrThrow(_cursor, "is_crypto");
          final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal_places");
          final int _cursorIndexOfIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
          final int _cursorIndexOfIsSmtOnlyCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smt_only_currency");
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfIsInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMaintenance");
          final int _cursorIndexOfIsEnabledOnRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_on_registration");
          // The list is sized to the row count up front; an empty result gives an empty list,
          // never null.
          final List<Currency> _result = new ArrayList<Currency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Currency _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            // Only name and ticker are checked for SQL NULL. The int and double columns are read
            // directly, and on SQLite getInt of a NULL column yields 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsCrypto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCrypto);
            // Decoded by the same converter that encoded the value on insert.
            _tmpIsCrypto = __booleanTypeConverter.toBoolean(_tmp);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
            final double _tmpIncrement;
            _tmpIncrement = _cursor.getDouble(_cursorIndexOfIncrement);
            final boolean _tmpIsSmtOnlyCurrency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmtOnlyCurrency);
            _tmpIsSmtOnlyCurrency = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final boolean _tmpIsInMaintenance;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInMaintenance);
            _tmpIsInMaintenance = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsEnabledOnRegistration;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabledOnRegistration);
            _tmpIsEnabledOnRegistration = __booleanTypeConverter.toBoolean(_tmp_3);
            // Arguments follow the Currency constructor's positional order, so a reorder of its
            // parameters must be mirrored here and in each other reader.
            _item = new Currency(_tmpId,_tmpName,_tmpIsCrypto,_tmpDecimalPlaces,_tmpIncrement,_tmpIsSmtOnlyCurrency,_tmpTicker,_tmpIsInMaintenance,_tmpIsEnabledOnRegistration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor close and statement release sit in finally, so they run even when mapping a row
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrenciesByCrypto(final boolean isCrypto, final Continuation<? super List<Currency>> $completion) {
    // Filters on two columns: is_crypto must equal the bound flag and is_smt_only_currency must be
    // 0. Rows flagged SMT-only are therefore left out whether isCrypto is true or false.
    final String _sql = "select * from currencies where is_crypto = ? and is_smt_only_currency = 0 order by _id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is encoded with the converter before binding, so the comparison uses the same int
    // form that insert stored.
    final int _tmp = __booleanTypeConverter.toInt(isCrypto);
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs like getAllCurrencies, outside a transaction, and returns an empty list when nothing
    // matches.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Currency>>() {
      @Override
      @NonNull
      public List<Currency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCrypto = CursorUtil.getColumnIndexOrThrow(_cursor, "is_crypto");
          final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal_places");
          final int _cursorIndexOfIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
          final int _cursorIndexOfIsSmtOnlyCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smt_only_currency");
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfIsInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMaintenance");
          final int _cursorIndexOfIsEnabledOnRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_on_registration");
          final List<Currency> _result = new ArrayList<Currency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Currency _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsCrypto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCrypto);
            _tmpIsCrypto = __booleanTypeConverter.toBoolean(_tmp);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
            final double _tmpIncrement;
            _tmpIncrement = _cursor.getDouble(_cursorIndexOfIncrement);
            final boolean _tmpIsSmtOnlyCurrency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmtOnlyCurrency);
            _tmpIsSmtOnlyCurrency = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final boolean _tmpIsInMaintenance;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInMaintenance);
            _tmpIsInMaintenance = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsEnabledOnRegistration;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabledOnRegistration);
            _tmpIsEnabledOnRegistration = __booleanTypeConverter.toBoolean(_tmp_3);
            _item = new Currency(_tmpId,_tmpName,_tmpIsCrypto,_tmpDecimalPlaces,_tmpIncrement,_tmpIsSmtOnlyCurrency,_tmpTicker,_tmpIsInMaintenance,_tmpIsEnabledOnRegistration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrencyById(final String currencyId, final Continuation<? super Currency> $completion) {
    // At most one row is read, matched exactly on _id; when no row matches, the result is null
    // rather than an exception.
    final String _sql = "select * from currencies where _id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // currencyId is bound as a parameter, so its text is never spliced into the SQL.
    _statement.bindString(_argIndex, currencyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Currency>() {
      @Override
      @Nullable
      public Currency call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCrypto = CursorUtil.getColumnIndexOrThrow(_cursor, "is_crypto");
          final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal_places");
          final int _cursorIndexOfIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
          final int _cursorIndexOfIsSmtOnlyCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smt_only_currency");
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfIsInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMaintenance");
          final int _cursorIndexOfIsEnabledOnRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_on_registration");
          final Currency _result;
          // moveToFirst returns false on an empty result, which leads to the null branch.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsCrypto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCrypto);
            _tmpIsCrypto = __booleanTypeConverter.toBoolean(_tmp);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
            final double _tmpIncrement;
            _tmpIncrement = _cursor.getDouble(_cursorIndexOfIncrement);
            final boolean _tmpIsSmtOnlyCurrency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmtOnlyCurrency);
            _tmpIsSmtOnlyCurrency = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final boolean _tmpIsInMaintenance;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInMaintenance);
            _tmpIsInMaintenance = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsEnabledOnRegistration;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabledOnRegistration);
            _tmpIsEnabledOnRegistration = __booleanTypeConverter.toBoolean(_tmp_3);
            _result = new Currency(_tmpId,_tmpName,_tmpIsCrypto,_tmpDecimalPlaces,_tmpIncrement,_tmpIsSmtOnlyCurrency,_tmpTicker,_tmpIsInMaintenance,_tmpIsEnabledOnRegistration);
          } else {
            // Null goes back through the Continuation, matching the @Nullable on call.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFiatCurrencyById(final String currencyId, final Continuation<? super Currency> $completion) {
    // This is the getCurrencyById lookup plus is_smt_only_currency = 0, so an SMT-only currency
    // with that _id gives null. is_crypto is not filtered, so a crypto row with that _id still
    // comes back.
    final String _sql = "select * from currencies where _id = ? and is_smt_only_currency = 0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currencyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Currency>() {
      @Override
      @Nullable
      public Currency call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCrypto = CursorUtil.getColumnIndexOrThrow(_cursor, "is_crypto");
          final int _cursorIndexOfDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal_places");
          final int _cursorIndexOfIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
          final int _cursorIndexOfIsSmtOnlyCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smt_only_currency");
          final int _cursorIndexOfTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "ticker");
          final int _cursorIndexOfIsInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isInMaintenance");
          final int _cursorIndexOfIsEnabledOnRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_on_registration");
          final Currency _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsCrypto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCrypto);
            _tmpIsCrypto = __booleanTypeConverter.toBoolean(_tmp);
            final int _tmpDecimalPlaces;
            _tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfDecimalPlaces);
            final double _tmpIncrement;
            _tmpIncrement = _cursor.getDouble(_cursorIndexOfIncrement);
            final boolean _tmpIsSmtOnlyCurrency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmtOnlyCurrency);
            _tmpIsSmtOnlyCurrency = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final boolean _tmpIsInMaintenance;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInMaintenance);
            _tmpIsInMaintenance = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsEnabledOnRegistration;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabledOnRegistration);
            _tmpIsEnabledOnRegistration = __booleanTypeConverter.toBoolean(_tmp_3);
            _result = new Currency(_tmpId,_tmpName,_tmpIsCrypto,_tmpDecimalPlaces,_tmpIncrement,_tmpIsSmtOnlyCurrency,_tmpTicker,_tmpIsInMaintenance,_tmpIsEnabledOnRegistration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrencyCount(final Continuation<? super Integer> $completion) {
    // count(_id) skips rows whose _id is null; on an empty table the aggregate still yields one
    // row holding 0.
    final String _sql = "select count(_id) from currencies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the single aggregate column; the int is boxed into the Integer the
            // Continuation receives.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
