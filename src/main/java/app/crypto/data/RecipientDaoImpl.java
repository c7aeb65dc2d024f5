/*
 * Persists money-transfer recipients and the flags row of sender_and_recipients_data. Each method
 * is suspend-style and passes a Callable to CoroutinesRoom.execute with the caller's Continuation.
 * Writes run inside explicit transactions, through the insertion and deletion adapters or a shared
 * delete statement. Reads acquire a RoomSQLiteQuery, map the cursor to Recipient objects or single
 * values, then close the cursor and release the query. The bind code and the cursor mapping share
 * the converter fields, so each stored text form must round-trip through its matching to/from
 * pair.
 */
package app.crypto.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.p2p.model.TransferType;
import com.solvibex.skrillpayments.v2.data.db.BooleanTypeConverter;
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient;
import com.fenretia.wallet.moneytransfer.data.network.model.RecipientDisplay;
import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData;

import ixriza.EnumConverter;
import ixriza.MapConverter;
import ixriza.RecipientDisplayConverter;

import java.lang.Boolean;
import java.lang.Integer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the recipients and sender_and_recipients_data tables (Room 2.6 generated form).
 * The transfer type, the details map and the display models are stored as text through the
 * database's converters.
 */
public final class RecipientDaoImpl implements RecipientDao {
  /**
   * The database that every adapter, statement and query below uses.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertRecipients and insertRecipient, so a batch insert and a single insert write
   * exactly the same seven columns.
   */
  private final EntityInsertionAdapter<Recipient> __insertionAdapterOfRecipient;

  /**
   * Stores TransferType as the text from toName, and fromName reads it back.
   */
  private final EnumConverter __enumConverter = new EnumConverter();

  /**
   * Converts recipient_details to JSON text and back.
   */
  private final MapConverter __mapConverter = new MapConverter();

  /**
   * Handles both the single list_item_details display (toJsonString and fromJsonString) and the
   * summary_details list (listToJsonString and listFromJsonString). The single and list pairs must
   * not be mixed.
   */
  private final RecipientDisplayConverter __recipientDisplayConverter = new RecipientDisplayConverter();

  /**
   * Writes the two nullable flags of sender_and_recipients_data.
   */
  private final EntityInsertionAdapter<SenderAndRecipientsListData> __insertionAdapterOfSenderAndRecipientsListData;

  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * Deletes by id only: the other fields of the Recipient passed in are never bound.
   */
  private final EntityDeletionOrUpdateAdapter<Recipient> __deletionAdapterOfRecipient;

  /**
   * A reusable statement that clears the whole recipients table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecipients;

  public RecipientDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipient = new EntityInsertionAdapter<Recipient>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind positions 1 to 7 follow this column list. OR REPLACE lets an insert that conflicts
        // with an existing row overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `recipients` (`recipient_id`,`type`,`last_modified_date`,`date_of_birth`,`recipient_details`,`list_item_details`,`summary_details`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Recipient entity) {
        // The id, the type and the three JSON columns are bound with bindString without null
        // checks. Only the two date strings have a NULL branch.
        statement.bindString(1, entity.getRecipientId());
        final String _tmp = __enumConverter.toName(entity.getType());
        statement.bindString(2, _tmp);
        if (entity.getLastModifiedDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastModifiedDate());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDateOfBirth());
        }
        // recipient_details goes through MapConverter. list_item_details and summary_details go
        // through the display converter's single and list forms.
        final String _tmp_1 = __mapConverter.toJsonString(entity.getRecipientDetails());
        statement.bindString(5, _tmp_1);
        final String _tmp_2 = __recipientDisplayConverter.toJsonString(entity.getListItemDetails());
        statement.bindString(6, _tmp_2);
        final String _tmp_3 = __recipientDisplayConverter.listToJsonString(entity.getSummaryDetails());
        statement.bindString(7, _tmp_3);
      }
    };
    this.__insertionAdapterOfSenderAndRecipientsListData = new EntityInsertionAdapter<SenderAndRecipientsListData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sender_and_recipients_data` (`should_fetch_recipients`,`is_send_to_business_available`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SenderAndRecipientsListData entity) {
        // A null Boolean stays null and is bound as SQL NULL; otherwise it is converted to an int.
        // Each column can therefore hold NULL or one of the converted values.
        final Integer _tmp;
        if (entity.getShouldFetchRecipients() == null) {
          _tmp = null;
        } else {
          _tmp = __booleanTypeConverter.toInt(entity.getShouldFetchRecipients());
        }
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isSendToBusinessAvailable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __booleanTypeConverter.toInt(entity.isSendToBusinessAvailable());
        }
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
      }
    };
    // Matches rows on recipient_id alone.
    this.__deletionAdapterOfRecipient = new EntityDeletionOrUpdateAdapter<Recipient>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `recipients` WHERE `recipient_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Recipient entity) {
        statement.bindString(1, entity.getRecipientId());
      }
    };
    this.__preparedStmtOfDeleteAllRecipients = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every recipient but leaves
        // sender_and_recipients_data untouched.
        final String _query = "DELETE FROM recipients";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the converters here are created directly as fields of this
   * class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertRecipients(final List<Recipient> recipients, final Continuation<? super Unit> $completion) {
    // The whole list commits together: if any element throws while binding or inserting,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with a list runs the prepared INSERT OR REPLACE once per element. An empty list
          // inserts nothing and the transaction still commits.
          __insertionAdapterOfRecipient.insert(recipients);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSenderAndRecipientsData(final SenderAndRecipientsListData senderAndRecipientsListData, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // shouldFetchRecipients and isSendToBusinessAvailable read only the first row of this
          // table.
          __insertionAdapterOfSenderAndRecipientsListData.insert(senderAndRecipientsListData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRecipient(final Recipient recipients, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecipient.insert(recipients);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecipient(final Recipient recipient,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this recipient's id. If no row has that id, nothing is
          // removed and no error is raised.
          __deletionAdapterOfRecipient.handle(recipient);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllRecipients(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecipients.acquire();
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
          __preparedStmtOfDeleteAllRecipients.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecipientById(final String recipientId,
      final Continuation<? super Recipient> $completion) {
    // A single-placeholder query: recipientId fills argument 1.
    final String _sql = "select * from recipients where recipient_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound on the calling thread before the Callable runs. The query object is released only
    // after the cursor has been read.
    _statement.bindString(_argIndex, recipientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a read outside a transaction. The signal lets coroutine cancellation stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Recipient>() {
      @Override
      @Nullable
      public Recipient call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once. A column missing from the result throws.
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfRecipientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_details");
          final int _cursorIndexOfListItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_details");
          final int _cursorIndexOfSummaryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_details");
          final Recipient _result;
          // Only the first matching row is read. With no match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpRecipientId;
            _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
            final TransferType _tmpType;
            final String _tmp;
            // Read without an isNull check and turned back into a TransferType by fromName, the
            // inverse of toName in bind.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __enumConverter.fromName(_tmp);
            final String _tmpLastModifiedDate;
            // Bind can write NULL only into the two date columns, so only those get isNull checks
            // here.
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Map<String, String> _tmpRecipientDetails;
            final String _tmp_1;
            // Each JSON column is decoded by the converter method that encoded it: MapConverter
            // for the details, and the display converter's single and list forms for the other
            // two.
            _tmp_1 = _cursor.getString(_cursorIndexOfRecipientDetails);
            _tmpRecipientDetails = __mapConverter.fromJsonString(_tmp_1);
            final RecipientDisplay _tmpListItemDetails;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfListItemDetails);
            _tmpListItemDetails = __recipientDisplayConverter.fromJsonString(_tmp_2);
            final List<RecipientDisplay> _tmpSummaryDetails;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSummaryDetails);
            _tmpSummaryDetails = __recipientDisplayConverter.listFromJsonString(_tmp_3);
            _result = new Recipient(_tmpRecipientId,_tmpType,_tmpLastModifiedDate,_tmpDateOfBirth,_tmpRecipientDetails,_tmpListItemDetails,_tmpSummaryDetails);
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
  public Object shouldFetchRecipients(final Continuation<? super Boolean> $completion) {
    // Reads the flag from the first row of sender_and_recipients_data.
    final String _sql = "select should_fetch_recipients from sender_and_recipients_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only selected column, so no lookup by name is needed. The value goes
            // through the same converter bind used.
            _tmp = _cursor.getInt(0);
            _result = __booleanTypeConverter.toBoolean(_tmp);
          } else {
            // An empty table yields false rather than null.
            _result = false;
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
  public Object isSendToBusinessAvailable(final Continuation<? super Boolean> $completion) {
    // Same shape as shouldFetchRecipients, reading the other flag. An empty table also gives
    // false.
    final String _sql = "select is_send_to_business_available from sender_and_recipients_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = __booleanTypeConverter.toBoolean(_tmp);
          } else {
            _result = false;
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
  public Object getAllRecipients(final Continuation<? super List<Recipient>> $completion) {
    // Newest first by the stored last_modified_date. Rows with a NULL date come last, because
    // SQLite treats NULL as smaller than any value.
    final String _sql = "select * from recipients order by last_modified_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Recipient>>() {
      @Override
      @NonNull
      public List<Recipient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfRecipientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_details");
          final int _cursorIndexOfListItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_details");
          final int _cursorIndexOfSummaryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_details");
          // Sized from the row count up front. An empty table returns an empty list, never null.
          final List<Recipient> _result = new ArrayList<Recipient>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included.
          while (_cursor.moveToNext()) {
            final Recipient _item;
            final String _tmpRecipientId;
            _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
            final TransferType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __enumConverter.fromName(_tmp);
            final String _tmpLastModifiedDate;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmpLastModifiedDate = null;
            } else {
              _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Map<String, String> _tmpRecipientDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRecipientDetails);
            _tmpRecipientDetails = __mapConverter.fromJsonString(_tmp_1);
            final RecipientDisplay _tmpListItemDetails;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfListItemDetails);
            _tmpListItemDetails = __recipientDisplayConverter.fromJsonString(_tmp_2);
            final List<RecipientDisplay> _tmpSummaryDetails;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSummaryDetails);
            _tmpSummaryDetails = __recipientDisplayConverter.listFromJsonString(_tmp_3);
            // The same column mapping as getRecipientById, repeated for each row.
            _item = new Recipient(_tmpRecipientId,_tmpType,_tmpLastModifiedDate,_tmpDateOfBirth,_tmpRecipientDetails,_tmpListItemDetails,_tmpSummaryDetails);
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
  public Object getRecipientCount(final Continuation<? super Integer> $completion) {
    // count(recipient_id) counts the rows whose recipient_id is not NULL. An aggregate without
    // GROUP BY yields one row, so with three recipients the cursor holds a single row containing
    // 3, and an empty table gives 0.
    final String _sql = "select count(recipient_id) from recipients";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in that column comes back as a null Integer, not 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
