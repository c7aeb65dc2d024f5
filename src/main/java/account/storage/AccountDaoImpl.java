/*
 * Stores and reads user accounts in a Room table named accounts, with each operation exposed as a
 * Kotlin suspend call that Room's coroutine helper runs off the caller's thread. Writes use
 * statements that are declared once in the constructor and shared: each write acquires its
 * statement, binds arguments by position, runs it inside an explicit transaction, then releases
 * it. Reads take a pooled query, bind arguments, open a cursor, and map columns by name into
 * UserAccount objects or single values. The cursor is closed and the query released in a finally
 * block. Booleans travel as 0/1 integers, and the email column is decoded from bytes by a
 * converter on every full-row read.
 */
package account.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.storage.UserAccount;
import app.converters.NullTerminatedStringConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and set in the constructor, so an instance is tied to the one database
 * passed in. Its methods share no mutable Java state beyond the reusable statements and can be
 * called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl implements AccountDao {
  // Handle that every statement is compiled against and every transaction is opened on; it is also
  // handed to CoroutinesRoom so work runs on Room's executors.
  private final RoomDatabase __db;

  // Runs a DELETE keyed only on the entity's _id. Only deleteAccount uses it.
  private final EntityDeletionOrUpdateAdapter<UserAccount> __updateAdapterOfUserAccount;

  // One converter instance, shared by the three full-row readers, that turns the stored email
  // bytes back into a String.
  private final NullTerminatedStringConverter __nullTerminatedStringConverter = new NullTerminatedStringConverter();

  // Each SharedSQLiteStatement field wraps one fixed SQL string. acquire hands out a compiled
  // statement and release returns it, so the SQL is compiled once and reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContinueButtonClicked;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomerIdHash;

  // Used by insertAccount; only email and has_stored_fingerprint are bound, and the other three
  // listed columns always start at 0.
  private final SharedSQLiteStatement __preparedStmtOfInsertAccount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBadPinCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStartedFrom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInteractedCampaigns;

  private final SharedSQLiteStatement __preparedStmtOfUpdateViewedCampaigns;

  // Only builds the statement wrappers; no SQL is compiled here, because SharedSQLiteStatement
  // compiles on first acquire.
  public AccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfUserAccount = new EntityDeletionOrUpdateAdapter<UserAccount>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserAccount entity) {
        // A null id binds SQL NULL, and since `_id = NULL` is never true in SQL, such an entity
        // deletes no row instead of failing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Only the _id is bound, so the account's other fields play no part in choosing which row
        // is removed.
        return "DELETE FROM `accounts` WHERE `_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAccountById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM accounts WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContinueButtonClicked = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Position 1 is the 0/1 flag and position 2 the row id; updateContinueButtonClicked must
        // bind in that order.
        final String _query = "UPDATE accounts SET lite_dash_continue_btn_clicked = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomerIdHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets both customer columns in one statement, so one call changes them together;
        // positions are hash, customer id, then row id.
        final String _query = "UPDATE accounts SET customer_id_hash = ?, customer_id = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertAccount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The literal zeros give every new row fixed starting values for the PIN counter and two
        // flags, while only the email and fingerprint flag come from the caller.
        final String _query = "INSERT INTO accounts (email, bad_pin_count, is_known, lite_dash_continue_btn_clicked, has_stored_fingerprint) VALUES (?, 0, 0, 0, ? )";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBadPinCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE accounts SET bad_pin_count = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartedFrom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE accounts SET lite_dash_started_from = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInteractedCampaigns = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE accounts SET interacted_campaigns = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateViewedCampaigns = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE accounts SET viewed_campaigns = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  // Lists converters the database must supply to this class from outside; it is empty because the
  // string converter is created in this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The Continuation parameter and Object return are how a Kotlin suspend function looks from
  // Java: the value is either the result or a suspension marker. The true flag asks CoroutinesRoom
  // to run the callable in a transaction context, and the callable also opens its own transaction
  // around the adapter. The row count from handle is discarded, so deleting an absent account
  // completes normally.
  @Override
  public Object deleteAccount(final UserAccount userAccount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must follow the work and precede endTransaction; if handle
        // throws, the finally ends the transaction unmarked and SQLite rolls it back.
        __db.beginTransaction();
        try {
          __updateAdapterOfUserAccount.handle(userAccount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same effect as deleteAccount but keyed on a raw id; an id that matches no row deletes nothing
  // and still returns Unit.
  @Override
  public Object deleteAccountById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // hands it back whether the delete succeeds or throws, so later calls can reuse the
        // compiled form.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAccountById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores the flag as an integer. For example, (id 7, true) binds 1 and then 7, which sets
  // lite_dash_continue_btn_clicked to 1 in row 7. An unknown id updates zero rows without error.
  @Override
  public Object updateContinueButtonClicked(final long id, final boolean continueBtnClicked,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContinueButtonClicked.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so true maps to 1 and false to 0, matching how the readers
        // turn nonzero back into true.
        final int _tmp = continueBtnClicked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateContinueButtonClicked.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the hash as text and customerId as an integer into the row with the given id.
  // customerIdHash has no null branch, so it must be non-null, since Android's bindString rejects
  // null with IllegalArgumentException.
  @Override
  public Object updateCustomerIdHash(final long id, final String customerIdHash,
      final long customerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomerIdHash.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, customerIdHash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, customerId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // If the update throws, the transaction ends unmarked and rolls back, and the outer
            // finally still releases the statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCustomerIdHash.release(_stmt);
        }
      }
    }, $completion);
  }

  // Adds one row with the given email and fingerprint flag. _id is not supplied in the SQL, and
  // the row id returned by executeInsert is dropped, so a caller that needs the new id must read
  // the row back.
  @Override
  public Object insertAccount(final String email, final boolean has_stored_fingerprint,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertAccount.acquire();
        int _argIndex = 1;
        // email has no null branch, so a null email is rejected by bindString before the
        // transaction begins.
        _stmt.bindString(_argIndex, email);
        _argIndex = 2;
        // The fingerprint flag becomes 1 or 0, so a new row reads back with has_stored_fingerprint
        // true or false, never null.
        final int _tmp = has_stored_fingerprint ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            // If the insert breaks a table constraint, the exception skips
            // setTransactionSuccessful, so the transaction rolls back and the statement is still
            // released.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites bad_pin_count with the given value instead of incrementing it, so the caller
  // computes the new count, for example reading 2 and writing 3. The int is widened to long for
  // binding.
  @Override
  public Object updateBadPinCount(final long id, final int newBadPinCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBadPinCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newBadPinCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBadPinCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets lite_dash_started_from for one row, following the same acquire, bind, transaction,
  // release order as the other setters.
  @Override
  public Object updateStartedFrom(final long id, final String startedFrom,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartedFrom.acquire();
        int _argIndex = 1;
        // Unlike the other string setters, a null startedFrom binds SQL NULL and clears the column
        // instead of failing.
        if (startedFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, startedFrom);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStartedFrom.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row into a new list in cursor order. With no ORDER BY, that order is whatever
  // SQLite yields, and an empty table gives an empty list, not null. The false flag means no
  // transaction is needed, and the cancellation signal lets a cancelled coroutine stop the running
  // query.
  @Override
  public Object getAllAccounts(final Continuation<? super List<UserAccount>> $completion) {
    final String _sql = "SELECT * FROM accounts";
    // Zero bind arguments. The pooled query is released in the finally after the cursor closes, so
    // later reads can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserAccount>>() {
      @Override
      @NonNull
      public List<UserAccount> call() throws Exception {
        // Runs the bound query on the calling executor thread; the returned cursor holds database
        // resources until closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop, and getColumnIndexOrThrow
          // fails at once if the table lacks a column, instead of reading the wrong position.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBadPinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_pin_count");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_known");
          final int _cursorIndexOfCustomerIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id_hash");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInteractedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "interacted_campaigns");
          final int _cursorIndexOfViewedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_campaigns");
          final int _cursorIndexOfLiteDashStartedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_started_from");
          final int _cursorIndexOfLiteDashContinueBtnClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_continue_btn_clicked");
          final int _cursorIndexOfDefaultPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_method");
          final int _cursorIndexOfFaqCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_cookie");
          final int _cursorIndexOfHasStoredFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "has_stored_fingerprint");
          // Presized to the row count so adding rows does not regrow the list.
          final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserAccount _item;
            final Long _tmpRowId;
            // Each nullable column is checked with isNull first because getLong or getInt on NULL
            // can return 0, which would erase the difference between NULL and 0.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final Integer _tmpBadPinCount;
            if (_cursor.isNull(_cursorIndexOfBadPinCount)) {
              _tmpBadPinCount = null;
            } else {
              _tmpBadPinCount = _cursor.getInt(_cursorIndexOfBadPinCount);
            }
            final String _tmpEmail;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              // Email is read as raw bytes and decoded by the converter. If decoding yields null,
              // the whole read fails with IllegalStateException, whose message says a non-null
              // String is required, and the finally still closes the cursor.
              _tmp = _cursor.getBlob(_cursorIndexOfEmail);
            }
            final String _tmp_1 = __nullTerminatedStringConverter.decode(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.lang.String', but it was NULL.");
            } else {
              _tmpEmail = _tmp_1;
            }
            final Boolean _tmpIsKnown;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsKnown)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsKnown);
            }
            // Integer flags become three-state Booleans: NULL stays null, 0 becomes false, and any
            // other value becomes true, so a stored 2 reads as true.
            _tmpIsKnown = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpCustomerIdHash;
            if (_cursor.isNull(_cursorIndexOfCustomerIdHash)) {
              _tmpCustomerIdHash = null;
            } else {
              _tmpCustomerIdHash = _cursor.getString(_cursorIndexOfCustomerIdHash);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              // customer_id is read as text; for an integer value, SQLite's cursor returns its
              // decimal form, so 42 reads back as "42".
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpInteractedCampaigns;
            if (_cursor.isNull(_cursorIndexOfInteractedCampaigns)) {
              _tmpInteractedCampaigns = null;
            } else {
              _tmpInteractedCampaigns = _cursor.getString(_cursorIndexOfInteractedCampaigns);
            }
            final String _tmpViewedCampaigns;
            if (_cursor.isNull(_cursorIndexOfViewedCampaigns)) {
              _tmpViewedCampaigns = null;
            } else {
              _tmpViewedCampaigns = _cursor.getString(_cursorIndexOfViewedCampaigns);
            }
            final String _tmpLiteDashStartedFrom;
            if (_cursor.isNull(_cursorIndexOfLiteDashStartedFrom)) {
              _tmpLiteDashStartedFrom = null;
            } else {
              _tmpLiteDashStartedFrom = _cursor.getString(_cursorIndexOfLiteDashStartedFrom);
            }
            final Boolean _tmpLiteDashContinueBtnClicked;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiteDashContinueBtnClicked)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLiteDashContinueBtnClicked);
            }
            _tmpLiteDashContinueBtnClicked = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDefaultPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentMethod)) {
              _tmpDefaultPaymentMethod = null;
            } else {
              _tmpDefaultPaymentMethod = _cursor.getString(_cursorIndexOfDefaultPaymentMethod);
            }
            final String _tmpFaqCookie;
            if (_cursor.isNull(_cursorIndexOfFaqCookie)) {
              _tmpFaqCookie = null;
            } else {
              _tmpFaqCookie = _cursor.getString(_cursorIndexOfFaqCookie);
            }
            final Boolean _tmpHasStoredFingerprint;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasStoredFingerprint)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasStoredFingerprint);
            }
            _tmpHasStoredFingerprint = _tmp_4 == null ? null : _tmp_4 != 0;
            // UserAccount's arguments are positional, so adding, removing or reordering a column
            // means changing this call and the index lookups above together.
            _item = new UserAccount(_tmpRowId,_tmpBadPinCount,_tmpEmail,_tmpIsKnown,_tmpCustomerIdHash,_tmpCustomerId,_tmpInteractedCampaigns,_tmpViewedCampaigns,_tmpLiteDashStartedFrom,_tmpLiteDashContinueBtnClicked,_tmpDefaultPaymentMethod,_tmpFaqCookie,_tmpHasStoredFingerprint);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the pooled query is released, and both run in the finally
          // even when a row throws during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the row with the given _id, or null if none exists; the column mapping is the same as
  // in getAllAccounts, applied to the first row only.
  @Override
  public Object getAccountById(final long id, final Continuation<? super UserAccount> $completion) {
    final String _sql = "SELECT * FROM accounts WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the coroutine starts, and the same bound query runs when the
    // callable executes.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserAccount>() {
      @Override
      @Nullable
      public UserAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBadPinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_pin_count");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_known");
          final int _cursorIndexOfCustomerIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id_hash");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInteractedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "interacted_campaigns");
          final int _cursorIndexOfViewedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_campaigns");
          final int _cursorIndexOfLiteDashStartedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_started_from");
          final int _cursorIndexOfLiteDashContinueBtnClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_continue_btn_clicked");
          final int _cursorIndexOfDefaultPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_method");
          final int _cursorIndexOfFaqCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_cookie");
          final int _cursorIndexOfHasStoredFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "has_stored_fingerprint");
          final UserAccount _result;
          // moveToFirst returns false for an empty result, which leads to the null result below
          // instead of an exception.
          if (_cursor.moveToFirst()) {
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final Integer _tmpBadPinCount;
            if (_cursor.isNull(_cursorIndexOfBadPinCount)) {
              _tmpBadPinCount = null;
            } else {
              _tmpBadPinCount = _cursor.getInt(_cursorIndexOfBadPinCount);
            }
            final String _tmpEmail;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfEmail);
            }
            final String _tmp_1 = __nullTerminatedStringConverter.decode(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.lang.String', but it was NULL.");
            } else {
              _tmpEmail = _tmp_1;
            }
            final Boolean _tmpIsKnown;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsKnown)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsKnown);
            }
            _tmpIsKnown = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpCustomerIdHash;
            if (_cursor.isNull(_cursorIndexOfCustomerIdHash)) {
              _tmpCustomerIdHash = null;
            } else {
              _tmpCustomerIdHash = _cursor.getString(_cursorIndexOfCustomerIdHash);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpInteractedCampaigns;
            if (_cursor.isNull(_cursorIndexOfInteractedCampaigns)) {
              _tmpInteractedCampaigns = null;
            } else {
              _tmpInteractedCampaigns = _cursor.getString(_cursorIndexOfInteractedCampaigns);
            }
            final String _tmpViewedCampaigns;
            if (_cursor.isNull(_cursorIndexOfViewedCampaigns)) {
              _tmpViewedCampaigns = null;
            } else {
              _tmpViewedCampaigns = _cursor.getString(_cursorIndexOfViewedCampaigns);
            }
            final String _tmpLiteDashStartedFrom;
            if (_cursor.isNull(_cursorIndexOfLiteDashStartedFrom)) {
              _tmpLiteDashStartedFrom = null;
            } else {
              _tmpLiteDashStartedFrom = _cursor.getString(_cursorIndexOfLiteDashStartedFrom);
            }
            final Boolean _tmpLiteDashContinueBtnClicked;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiteDashContinueBtnClicked)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLiteDashContinueBtnClicked);
            }
            _tmpLiteDashContinueBtnClicked = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDefaultPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentMethod)) {
              _tmpDefaultPaymentMethod = null;
            } else {
              _tmpDefaultPaymentMethod = _cursor.getString(_cursorIndexOfDefaultPaymentMethod);
            }
            final String _tmpFaqCookie;
            if (_cursor.isNull(_cursorIndexOfFaqCookie)) {
              _tmpFaqCookie = null;
            } else {
              _tmpFaqCookie = _cursor.getString(_cursorIndexOfFaqCookie);
            }
            final Boolean _tmpHasStoredFingerprint;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasStoredFingerprint)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasStoredFingerprint);
            }
            _tmpHasStoredFingerprint = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new UserAccount(_tmpRowId,_tmpBadPinCount,_tmpEmail,_tmpIsKnown,_tmpCustomerIdHash,_tmpCustomerId,_tmpInteractedCampaigns,_tmpViewedCampaigns,_tmpLiteDashStartedFrom,_tmpLiteDashContinueBtnClicked,_tmpDefaultPaymentMethod,_tmpFaqCookie,_tmpHasStoredFingerprint);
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

  // Matches email as a bound text argument. If several rows match, only the first one the cursor
  // yields is mapped, since the query has neither ORDER BY nor LIMIT; no match returns null.
  @Override
  public Object getAccountByEmail(final String email,
      final Continuation<? super UserAccount> $completion) {
    final String _sql = "SELECT * FROM accounts WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserAccount>() {
      @Override
      @Nullable
      public UserAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBadPinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_pin_count");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_known");
          final int _cursorIndexOfCustomerIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id_hash");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInteractedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "interacted_campaigns");
          final int _cursorIndexOfViewedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_campaigns");
          final int _cursorIndexOfLiteDashStartedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_started_from");
          final int _cursorIndexOfLiteDashContinueBtnClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_continue_btn_clicked");
          final int _cursorIndexOfDefaultPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_method");
          final int _cursorIndexOfFaqCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_cookie");
          final int _cursorIndexOfHasStoredFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "has_stored_fingerprint");
          final UserAccount _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final Integer _tmpBadPinCount;
            if (_cursor.isNull(_cursorIndexOfBadPinCount)) {
              _tmpBadPinCount = null;
            } else {
              _tmpBadPinCount = _cursor.getInt(_cursorIndexOfBadPinCount);
            }
            final String _tmpEmail;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfEmail);
            }
            // The same non-null email rule as the other readers applies, so a row whose email
            // decodes to null fails this lookup instead of returning a partial account.
            final String _tmp_1 = __nullTerminatedStringConverter.decode(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.lang.String', but it was NULL.");
            } else {
              _tmpEmail = _tmp_1;
            }
            final Boolean _tmpIsKnown;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsKnown)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsKnown);
            }
            _tmpIsKnown = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpCustomerIdHash;
            if (_cursor.isNull(_cursorIndexOfCustomerIdHash)) {
              _tmpCustomerIdHash = null;
            } else {
              _tmpCustomerIdHash = _cursor.getString(_cursorIndexOfCustomerIdHash);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpInteractedCampaigns;
            if (_cursor.isNull(_cursorIndexOfInteractedCampaigns)) {
              _tmpInteractedCampaigns = null;
            } else {
              _tmpInteractedCampaigns = _cursor.getString(_cursorIndexOfInteractedCampaigns);
            }
            final String _tmpViewedCampaigns;
            if (_cursor.isNull(_cursorIndexOfViewedCampaigns)) {
              _tmpViewedCampaigns = null;
            } else {
              _tmpViewedCampaigns = _cursor.getString(_cursorIndexOfViewedCampaigns);
            }
            final String _tmpLiteDashStartedFrom;
            if (_cursor.isNull(_cursorIndexOfLiteDashStartedFrom)) {
              _tmpLiteDashStartedFrom = null;
            } else {
              _tmpLiteDashStartedFrom = _cursor.getString(_cursorIndexOfLiteDashStartedFrom);
            }
            final Boolean _tmpLiteDashContinueBtnClicked;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiteDashContinueBtnClicked)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLiteDashContinueBtnClicked);
            }
            _tmpLiteDashContinueBtnClicked = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDefaultPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentMethod)) {
              _tmpDefaultPaymentMethod = null;
            } else {
              _tmpDefaultPaymentMethod = _cursor.getString(_cursorIndexOfDefaultPaymentMethod);
            }
            final String _tmpFaqCookie;
            if (_cursor.isNull(_cursorIndexOfFaqCookie)) {
              _tmpFaqCookie = null;
            } else {
              _tmpFaqCookie = _cursor.getString(_cursorIndexOfFaqCookie);
            }
            final Boolean _tmpHasStoredFingerprint;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasStoredFingerprint)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasStoredFingerprint);
            }
            _tmpHasStoredFingerprint = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new UserAccount(_tmpRowId,_tmpBadPinCount,_tmpEmail,_tmpIsKnown,_tmpCustomerIdHash,_tmpCustomerId,_tmpInteractedCampaigns,_tmpViewedCampaigns,_tmpLiteDashStartedFrom,_tmpLiteDashContinueBtnClicked,_tmpDefaultPaymentMethod,_tmpFaqCookie,_tmpHasStoredFingerprint);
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

  // Answers with a single Boolean instead of loading the row. The EXISTS subquery stops at the
  // first match, so the cost does not grow with the number of duplicate emails.
  @Override
  public Object isEmailRegistered(final String email,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM accounts WHERE email = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields exactly one row holding 0 or 1, so the FALSE fallback only guards
          // an empty cursor and the result is never null.
          if (_cursor.moveToFirst()) {
            // Column 0 is the EXISTS value, where 1 means at least one row matched.
            final int _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = Boolean.FALSE;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Binds customerId as an integer against customer_id. Only the first matching row is returned,
  // in no defined order, and null when nothing matches.
  @Override
  public Object getAccountByCustomerId(final long customerId,
      final Continuation<? super UserAccount> $completion) {
    final String _sql = "SELECT * FROM accounts WHERE customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserAccount>() {
      @Override
      @Nullable
      public UserAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBadPinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bad_pin_count");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_known");
          final int _cursorIndexOfCustomerIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id_hash");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfInteractedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "interacted_campaigns");
          final int _cursorIndexOfViewedCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_campaigns");
          final int _cursorIndexOfLiteDashStartedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_started_from");
          final int _cursorIndexOfLiteDashContinueBtnClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "lite_dash_continue_btn_clicked");
          final int _cursorIndexOfDefaultPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_method");
          final int _cursorIndexOfFaqCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_cookie");
          final int _cursorIndexOfHasStoredFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "has_stored_fingerprint");
          final UserAccount _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final Integer _tmpBadPinCount;
            if (_cursor.isNull(_cursorIndexOfBadPinCount)) {
              _tmpBadPinCount = null;
            } else {
              _tmpBadPinCount = _cursor.getInt(_cursorIndexOfBadPinCount);
            }
            final String _tmpEmail;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfEmail);
            }
            final String _tmp_1 = __nullTerminatedStringConverter.decode(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.lang.String', but it was NULL.");
            } else {
              _tmpEmail = _tmp_1;
            }
            final Boolean _tmpIsKnown;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsKnown)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsKnown);
            }
            _tmpIsKnown = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpCustomerIdHash;
            if (_cursor.isNull(_cursorIndexOfCustomerIdHash)) {
              _tmpCustomerIdHash = null;
            } else {
              _tmpCustomerIdHash = _cursor.getString(_cursorIndexOfCustomerIdHash);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpInteractedCampaigns;
            if (_cursor.isNull(_cursorIndexOfInteractedCampaigns)) {
              _tmpInteractedCampaigns = null;
            } else {
              _tmpInteractedCampaigns = _cursor.getString(_cursorIndexOfInteractedCampaigns);
            }
            final String _tmpViewedCampaigns;
            if (_cursor.isNull(_cursorIndexOfViewedCampaigns)) {
              _tmpViewedCampaigns = null;
            } else {
              _tmpViewedCampaigns = _cursor.getString(_cursorIndexOfViewedCampaigns);
            }
            final String _tmpLiteDashStartedFrom;
            if (_cursor.isNull(_cursorIndexOfLiteDashStartedFrom)) {
              _tmpLiteDashStartedFrom = null;
            } else {
              _tmpLiteDashStartedFrom = _cursor.getString(_cursorIndexOfLiteDashStartedFrom);
            }
            final Boolean _tmpLiteDashContinueBtnClicked;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiteDashContinueBtnClicked)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLiteDashContinueBtnClicked);
            }
            _tmpLiteDashContinueBtnClicked = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDefaultPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentMethod)) {
              _tmpDefaultPaymentMethod = null;
            } else {
              _tmpDefaultPaymentMethod = _cursor.getString(_cursorIndexOfDefaultPaymentMethod);
            }
            final String _tmpFaqCookie;
            if (_cursor.isNull(_cursorIndexOfFaqCookie)) {
              _tmpFaqCookie = null;
            } else {
              _tmpFaqCookie = _cursor.getString(_cursorIndexOfFaqCookie);
            }
            final Boolean _tmpHasStoredFingerprint;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasStoredFingerprint)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasStoredFingerprint);
            }
            _tmpHasStoredFingerprint = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new UserAccount(_tmpRowId,_tmpBadPinCount,_tmpEmail,_tmpIsKnown,_tmpCustomerIdHash,_tmpCustomerId,_tmpInteractedCampaigns,_tmpViewedCampaigns,_tmpLiteDashStartedFrom,_tmpLiteDashContinueBtnClicked,_tmpDefaultPaymentMethod,_tmpFaqCookie,_tmpHasStoredFingerprint);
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

  // Reads one column instead of the whole row. It returns null both when no row has this id and
  // when the column holds NULL, so the result cannot tell those cases apart; otherwise nonzero
  // means true.
  @Override
  public Object isContinueButtonClicked(final long id,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT lite_dash_continue_btn_clicked FROM accounts WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Index 0 is valid because the query selects exactly one column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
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

  // Follows the same null rules as isContinueButtonClicked, so a missing row and a NULL column
  // both give null. A value stored by updateStartedFrom comes back unchanged as text.
  @Override
  public Object getStartedFrom(final long id, final Continuation<? super String> $completion) {
    final String _sql = "SELECT lite_dash_started_from FROM accounts WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read; since _id is the lookup key, at most one row is expected
          // to match.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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
}
