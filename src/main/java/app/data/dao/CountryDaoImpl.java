/*
 * Stores and reads country rows in a SQLite table named countries through the Room library, and
 * exposes each operation as a Kotlin suspending call. One insertion adapter is built once in the
 * constructor; it turns a Country into the twelve bound values of an INSERT OR REPLACE. The read
 * methods walk a cursor to rebuild Country objects, or the three-field DialPrefixResponse. Every
 * boolean column passes through the shared BooleanTypeConverter in both directions, so written and
 * read values stay consistent. Each read acquires a pooled query, runs it through
 * CoroutinesRoom.execute, and closes the cursor and releases the query in a finally block.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvibex.skrillpayments.v2.data.db.BooleanTypeConverter;
import com.fenretia.wallet.commons.api.model.Country;
import com.fenretia.wallet.commons.api.model.DialPrefixResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CountryDao over a single RoomDatabase. All methods share the database handle, the
 * converter and the insertion adapter, and none of these change after construction.
 */
public final class CountryDaoImpl implements CountryDao {
  /**
   * Every query and transaction runs against this database; the same handle is given to the
   * insertion adapter, so inserts and reads target one database.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance serves every boolean column on both the write and read paths.
   * Changing its mapping changes what stored rows mean, including the literal 1 and 0 in the
   * acceptable-prefix filter.
   */
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * Built once in the constructor and reused by each insertCountries call; it takes its SQL from
   * createQuery and fills the placeholders with bind.
   */
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  /**
   * Requires a non-null database. The adapter is created here rather than lazily, so the object is
   * fully usable as soon as the constructor returns.
   */
  public CountryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve column names must stay in the same order as the bind indices below. With OR
        // REPLACE, a row that clashes with an existing one on a unique or primary key replaces it
        // instead of failing, so re-inserting a country overwrites the stored copy.
        return "INSERT OR REPLACE INTO `countries` (`_id`,`is_acceptable`,`iso_code`,`name`,`postal_code`,`dial_prefix`,`default_currency_id`,`is_pending_blacklist`,`gfsl_code`,`is_allowed_for_gaming`,`is_wallet_sign_up_enabled`,`is_banned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Country entity) {
        // Index 1 is _id. The id, ISO code and name are bound without a null check, so this code
        // relies on those getters returning non-null values; the optional text columns take
        // bindNull instead.
        stmt.bindString(1, entity.getId());
        // Booleans are stored as integers: the converter maps each flag to an int, which is bound
        // with bindLong, and the same converter reverses the mapping on every read.
        final int _tmp = __booleanTypeConverter.toInt(entity.isAcceptable());
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, entity.getIsoCode());
        stmt.bindString(4, entity.getName());
        // Postal code, dial prefix, default currency id and gfsl_code are optional. A null value
        // is written as SQL NULL, and the isNull checks on the read paths bring it back as null.
        if (entity.getPostalCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPostalCode());
        }
        if (entity.getDialPrefix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDialPrefix());
        }
        if (entity.getDefaultCurrencyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDefaultCurrencyId());
        }
        // Positions 8, 10, 11 and 12 hold the remaining flags, each converted the same way as
        // index 2.
        final int _tmp_1 = __booleanTypeConverter.toInt(entity.isPendingBlacklist());
        stmt.bindLong(8, _tmp_1);
        if (entity.getGfslCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getGfslCode());
        }
        final int _tmp_2 = __booleanTypeConverter.toInt(entity.isAllowedForGaming());
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = __booleanTypeConverter.toInt(entity.isWalletSignUpEnabled());
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = __booleanTypeConverter.toInt(entity.isBanned());
        stmt.bindLong(12, _tmp_4);
      }
    };
  }

  /**
   * The converter is instantiated directly in this class, so the list of converters the database
   * must supply from outside is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces every given country in one transaction. The Object return and the trailing
   * Continuation let Kotlin callers suspend on this method, and the value delivered on completion
   * is Unit.
   */
  @Override
  public Object insertCountries(final List<Country> countries,
      final Continuation<? super Unit> arg1) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction context; the explicit
    // begin and end inside still bracket the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Wrapping the batch means a failure on any row rolls back every row of the call. For a
        // list of 200 countries where row 150 throws, none of the 200 is kept.
        __db.beginTransaction();
        try {
          // The adapter binds and executes the statement once per element, in list order; an empty
          // list runs no statements and commits an empty transaction.
          __insertionAdapterOfCountry.insert(countries);
          // Success is marked only after every insert has finished, which is what lets
          // endTransaction commit. If insert throws, this line is skipped and the work is rolled
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction begun above is always ended.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Loads every row of countries in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table yields an empty list, not null.
   */
  @Override
  public Object getAllCountries(final Continuation<? super List<Country>> arg0) {
    final String _sql = "select * from countries";
    // The query comes from a shared pool and takes zero arguments here. It must be released
    // exactly once, which the finally block does after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is created before the coroutine starts and handed to CoroutinesRoom.execute
    // together with the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      @NonNull
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are not assumed for select *, so each index is looked up by name. A
          // renamed or missing column throws here instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsAcceptable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_acceptable");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfDialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "dial_prefix");
          final int _cursorIndexOfDefaultCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_id");
          final int _cursorIndexOfIsPendingBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_blacklist");
          final int _cursorIndexOfGfslCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gfsl_code");
          final int _cursorIndexOfIsAllowedForGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_for_gaming");
          final int _cursorIndexOfIsWalletSignUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_sign_up_enabled");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
          // Presizing the list to the cursor's row count avoids regrowth; for 250 rows, the
          // backing array is allocated once with capacity 250.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // and the loop body never runs on an empty result.
          while(_cursor.moveToNext()) {
            final Country _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsAcceptable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAcceptable);
            // Flags are read back with getInt and the same converter used in bind, so a row
            // round-trips to the boolean values it was written with.
            _tmpIsAcceptable = __booleanTypeConverter.toBoolean(_tmp);
            final String _tmpIsoCode;
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            // Each optional column is checked with isNull first and kept as null, mirroring the
            // bindNull calls on insert.
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDialPrefix;
            if (_cursor.isNull(_cursorIndexOfDialPrefix)) {
              _tmpDialPrefix = null;
            } else {
              _tmpDialPrefix = _cursor.getString(_cursorIndexOfDialPrefix);
            }
            final String _tmpDefaultCurrencyId;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyId)) {
              _tmpDefaultCurrencyId = null;
            } else {
              _tmpDefaultCurrencyId = _cursor.getString(_cursorIndexOfDefaultCurrencyId);
            }
            final boolean _tmpIsPendingBlacklist;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingBlacklist);
            _tmpIsPendingBlacklist = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpGfslCode;
            if (_cursor.isNull(_cursorIndexOfGfslCode)) {
              _tmpGfslCode = null;
            } else {
              _tmpGfslCode = _cursor.getString(_cursorIndexOfGfslCode);
            }
            final boolean _tmpIsAllowedForGaming;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowedForGaming);
            _tmpIsAllowedForGaming = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsWalletSignUpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWalletSignUpEnabled);
            _tmpIsWalletSignUpEnabled = __booleanTypeConverter.toBoolean(_tmp_3);
            final boolean _tmpIsBanned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = __booleanTypeConverter.toBoolean(_tmp_4);
            // The constructor arguments follow the column order of the INSERT. Reordering
            // Country's fields means updating this call and its copies in the other read methods
            // together.
            _item = new Country(_tmpId,_tmpIsAcceptable,_tmpIsoCode,_tmpName,_tmpPostalCode,_tmpDialPrefix,_tmpDefaultCurrencyId,_tmpIsPendingBlacklist,_tmpGfslCode,_tmpIsAllowedForGaming,_tmpIsWalletSignUpEnabled,_tmpIsBanned);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query released second, on success and on
          // exception alike; without the release, the pooled query would never be returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the id, ISO code and dial prefix of the country with the given id, or null when no row
   * matches.
   */
  @Override
  public Object getDialPrefixById(final String id,
      final Continuation<? super DialPrefixResponse> arg1) {
    // Naming the three columns lets the cursor be read at fixed positions 0, 1 and 2 below; limit
    // 1 stops after the first match.
    final String _sql = "select _id, iso_code, dial_prefix from countries where _id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is index 1, and it is bound before the query is handed to the
    // coroutine runner.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DialPrefixResponse>() {
      @Override
      @NonNull
      public DialPrefixResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DialPrefixResponse _result;
          // moveToFirst returns false on an empty result, which is how the no-match case becomes a
          // null return rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpSkrillCountryCodeId;
            // Positions follow the select list: 0 is _id, 1 is iso_code and 2 is dial_prefix.
            // Reordering the select requires changing these indices to match.
            _tmpSkrillCountryCodeId = _cursor.getString(0);
            final String _tmpCountryIsoCode;
            _tmpCountryIsoCode = _cursor.getString(1);
            final String _tmpDialPrefix;
            _tmpDialPrefix = _cursor.getString(2);
            _result = new DialPrefixResponse(_tmpSkrillCountryCodeId,_tmpCountryIsoCode,_tmpDialPrefix);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Lists id, ISO code and dial prefix for countries that are acceptable and not banned, sorted by
   * name. Rows failing either condition are left out, and no match yields an empty list.
   */
  @Override
  public Object getAcceptableDialPrefixes(
      final Continuation<? super List<DialPrefixResponse>> arg0) {
    // The literals 1 and 0 are compared against what the converter stored, so the filter works
    // only if true is written as 1 and false as 0. For example, a row with is_acceptable 1 and
    // is_banned 0 is listed, while is_banned 1 excludes a row even when it is acceptable.
    final String _sql = "select _id, iso_code, dial_prefix from countries where is_acceptable = 1 AND is_banned = 0 order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DialPrefixResponse>>() {
      @Override
      @NonNull
      public List<DialPrefixResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count like the other list queries. Rows arrive already ordered
          // by name, and the list keeps that order.
          final List<DialPrefixResponse> _result = new ArrayList<DialPrefixResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialPrefixResponse _item;
            final String _tmpSkrillCountryCodeId;
            // Read by position as in getDialPrefixById, because the select names the same three
            // columns in the same order.
            _tmpSkrillCountryCodeId = _cursor.getString(0);
            final String _tmpCountryIsoCode;
            _tmpCountryIsoCode = _cursor.getString(1);
            final String _tmpDialPrefix;
            _tmpDialPrefix = _cursor.getString(2);
            _item = new DialPrefixResponse(_tmpSkrillCountryCodeId,_tmpCountryIsoCode,_tmpDialPrefix);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the first country whose iso_code equals the argument, or null if none does; the match
   * is plain SQL text equality.
   */
  @Override
  public Object getCountryByIsoCode(final String isoCode,
      final Continuation<? super Country> arg1) {
    // Unlike the id lookups, this query has no limit 1, but only the first row is read. If several
    // rows share an ISO code, which one is returned depends on SQLite's row order.
    final String _sql = "select * from countries where iso_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, isoCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Country>() {
      @Override
      @Nullable
      public Country call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsAcceptable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_acceptable");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfDialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "dial_prefix");
          final int _cursorIndexOfDefaultCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_id");
          final int _cursorIndexOfIsPendingBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_blacklist");
          final int _cursorIndexOfGfslCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gfsl_code");
          final int _cursorIndexOfIsAllowedForGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_for_gaming");
          final int _cursorIndexOfIsWalletSignUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_sign_up_enabled");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
          final Country _result;
          // A false moveToFirst means no match. The column index lookups above have already run,
          // so a missing column throws even when no row is found.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsAcceptable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAcceptable);
            _tmpIsAcceptable = __booleanTypeConverter.toBoolean(_tmp);
            final String _tmpIsoCode;
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDialPrefix;
            if (_cursor.isNull(_cursorIndexOfDialPrefix)) {
              _tmpDialPrefix = null;
            } else {
              _tmpDialPrefix = _cursor.getString(_cursorIndexOfDialPrefix);
            }
            final String _tmpDefaultCurrencyId;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyId)) {
              _tmpDefaultCurrencyId = null;
            } else {
              _tmpDefaultCurrencyId = _cursor.getString(_cursorIndexOfDefaultCurrencyId);
            }
            final boolean _tmpIsPendingBlacklist;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingBlacklist);
            _tmpIsPendingBlacklist = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpGfslCode;
            if (_cursor.isNull(_cursorIndexOfGfslCode)) {
              _tmpGfslCode = null;
            } else {
              _tmpGfslCode = _cursor.getString(_cursorIndexOfGfslCode);
            }
            final boolean _tmpIsAllowedForGaming;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowedForGaming);
            _tmpIsAllowedForGaming = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsWalletSignUpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWalletSignUpEnabled);
            _tmpIsWalletSignUpEnabled = __booleanTypeConverter.toBoolean(_tmp_3);
            final boolean _tmpIsBanned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = __booleanTypeConverter.toBoolean(_tmp_4);
            _result = new Country(_tmpId,_tmpIsAcceptable,_tmpIsoCode,_tmpName,_tmpPostalCode,_tmpDialPrefix,_tmpDefaultCurrencyId,_tmpIsPendingBlacklist,_tmpGfslCode,_tmpIsAllowedForGaming,_tmpIsWalletSignUpEnabled,_tmpIsBanned);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Fetches every country whose _id appears in the given list. Result order follows SQLite rather
   * than the order of ids, and ids that match no row are simply absent.
   */
  @Override
  public Object getCountriesByIds(final List<String> ids,
      final Continuation<? super List<Country>> arg1) {
    // The IN clause needs one placeholder per id, so the SQL text is built at call time instead of
    // being a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from countries where _id in (");
    final int _inputSize = ids.size();
    // For ids ["a","b","c"], this yields "select * from countries where _id in (?,?,?)", with
    // three placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, and the query is acquired with exactly that many
    // slots, so each bind index from 1 to size is valid.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; with ["a","b","c"], "a" goes to 1, "b" to 2
    // and "c" to 3. Duplicate ids take separate slots, but a matching row is still returned once,
    // since IN only tests membership.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      @NonNull
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsAcceptable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_acceptable");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfDialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "dial_prefix");
          final int _cursorIndexOfDefaultCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_id");
          final int _cursorIndexOfIsPendingBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_blacklist");
          final int _cursorIndexOfGfslCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gfsl_code");
          final int _cursorIndexOfIsAllowedForGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_for_gaming");
          final int _cursorIndexOfIsWalletSignUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_sign_up_enabled");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
          // Presized from the cursor, so for three matched ids the list is allocated with capacity
          // 3.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Country _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsAcceptable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAcceptable);
            _tmpIsAcceptable = __booleanTypeConverter.toBoolean(_tmp);
            final String _tmpIsoCode;
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDialPrefix;
            if (_cursor.isNull(_cursorIndexOfDialPrefix)) {
              _tmpDialPrefix = null;
            } else {
              _tmpDialPrefix = _cursor.getString(_cursorIndexOfDialPrefix);
            }
            final String _tmpDefaultCurrencyId;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyId)) {
              _tmpDefaultCurrencyId = null;
            } else {
              _tmpDefaultCurrencyId = _cursor.getString(_cursorIndexOfDefaultCurrencyId);
            }
            final boolean _tmpIsPendingBlacklist;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingBlacklist);
            _tmpIsPendingBlacklist = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpGfslCode;
            if (_cursor.isNull(_cursorIndexOfGfslCode)) {
              _tmpGfslCode = null;
            } else {
              _tmpGfslCode = _cursor.getString(_cursorIndexOfGfslCode);
            }
            final boolean _tmpIsAllowedForGaming;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowedForGaming);
            _tmpIsAllowedForGaming = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsWalletSignUpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWalletSignUpEnabled);
            _tmpIsWalletSignUpEnabled = __booleanTypeConverter.toBoolean(_tmp_3);
            final boolean _tmpIsBanned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = __booleanTypeConverter.toBoolean(_tmp_4);
            _item_1 = new Country(_tmpId,_tmpIsAcceptable,_tmpIsoCode,_tmpName,_tmpPostalCode,_tmpDialPrefix,_tmpDefaultCurrencyId,_tmpIsPendingBlacklist,_tmpGfslCode,_tmpIsAllowedForGaming,_tmpIsWalletSignUpEnabled,_tmpIsBanned);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the full country with the given id, or null when no row has that id.
   */
  @Override
  public Object getCountryById(final String id, final Continuation<? super Country> arg1) {
    // limit 1 lets SQLite stop after the first match, and only that one row is read from the
    // cursor.
    final String _sql = "select * from countries where _id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Country>() {
      @Override
      @Nullable
      public Country call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsAcceptable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_acceptable");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfDialPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "dial_prefix");
          final int _cursorIndexOfDefaultCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency_id");
          final int _cursorIndexOfIsPendingBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pending_blacklist");
          final int _cursorIndexOfGfslCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gfsl_code");
          final int _cursorIndexOfIsAllowedForGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allowed_for_gaming");
          final int _cursorIndexOfIsWalletSignUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_sign_up_enabled");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_banned");
          final Country _result;
          // Applies the same row mapping as getAllCountries, but to at most one row.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsAcceptable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAcceptable);
            _tmpIsAcceptable = __booleanTypeConverter.toBoolean(_tmp);
            final String _tmpIsoCode;
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDialPrefix;
            if (_cursor.isNull(_cursorIndexOfDialPrefix)) {
              _tmpDialPrefix = null;
            } else {
              _tmpDialPrefix = _cursor.getString(_cursorIndexOfDialPrefix);
            }
            final String _tmpDefaultCurrencyId;
            if (_cursor.isNull(_cursorIndexOfDefaultCurrencyId)) {
              _tmpDefaultCurrencyId = null;
            } else {
              _tmpDefaultCurrencyId = _cursor.getString(_cursorIndexOfDefaultCurrencyId);
            }
            final boolean _tmpIsPendingBlacklist;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingBlacklist);
            _tmpIsPendingBlacklist = __booleanTypeConverter.toBoolean(_tmp_1);
            final String _tmpGfslCode;
            if (_cursor.isNull(_cursorIndexOfGfslCode)) {
              _tmpGfslCode = null;
            } else {
              _tmpGfslCode = _cursor.getString(_cursorIndexOfGfslCode);
            }
            final boolean _tmpIsAllowedForGaming;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowedForGaming);
            _tmpIsAllowedForGaming = __booleanTypeConverter.toBoolean(_tmp_2);
            final boolean _tmpIsWalletSignUpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWalletSignUpEnabled);
            _tmpIsWalletSignUpEnabled = __booleanTypeConverter.toBoolean(_tmp_3);
            final boolean _tmpIsBanned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = __booleanTypeConverter.toBoolean(_tmp_4);
            _result = new Country(_tmpId,_tmpIsAcceptable,_tmpIsoCode,_tmpName,_tmpPostalCode,_tmpDialPrefix,_tmpDefaultCurrencyId,_tmpIsPendingBlacklist,_tmpGfslCode,_tmpIsAllowedForGaming,_tmpIsWalletSignUpEnabled,_tmpIsBanned);
          } else {
            // No row was found, so the callable returns null, which the Nullable annotation on
            // call permits.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}
