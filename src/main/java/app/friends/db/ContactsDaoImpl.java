/*
 * Stores and reads WalletContact rows in the wallet_friends_contacts table through the androidx
 * Room runtime, with coroutine-style methods that each take a Kotlin Continuation. Insert and
 * delete run as write transactions through CoroutinesRoom.execute, and the read maps cursor rows
 * back into WalletContact objects. The relationship type is stored as a text name, and one
 * RelationshipTypeConverter instance converts it in both directions. The insertion adapter and the
 * delete statement are built once in the constructor and reused by every call.
 */
package app.friends.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.RelationshipTypeConverter;
import app.p2p.recipient.Contact;
import contacts2.WalletContact;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDaoImpl implements FriendsContactsDao {
    private final RoomDatabase database;

    // Prepared INSERT OR REPLACE writer, built in the constructor and used by
    // insertFriendsContacts for each element of the list.
    private final EntityInsertionAdapter<WalletContact> insertionAdapter;

    // A single converter instance, shared by the bind step below and by the read path in
    // getAllFriendsContacts.
    private final RelationshipTypeConverter converter = new RelationshipTypeConverter();

    // Reusable DELETE statement, acquired and released around each call to
    // deleteAllFriendsContacts.
    private final SharedSQLiteStatement deleteStatement;

    public ContactsDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WalletContact>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WalletContact entity) {
                // This value passes through nullif(?, 0) in the query, so an id of 0 is written as
                // NULL. A nonzero id such as 7 is written as 7, and OR REPLACE overwrites any row
                // that conflicts on it.
                statement.bindLong(1, entity.getId());
                // toName may return null, and the branch below then stores NULL in the type column
                // instead of a string.
                final String tmp = ContactsDaoImpl.getConverter(ContactsDaoImpl.this).toName(entity.getType());
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
                // Unlike type, value has no null branch and is bound directly as a string.
                statement.bindString(3, entity.getValue());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // The three positional parameters line up with bind indices 1, 2 and 3 above.
                return "INSERT OR REPLACE INTO `wallet_friends_contacts` (`_id`,`type`,`value`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                final String query = "DELETE FROM wallet_friends_contacts";
                return query;
            }
        };
    }

    // Static accessors that return the instance's fields. The anonymous classes in this file reach
    // the converter through getConverter.
    static RoomDatabase getDatabase(ContactsDaoImpl obj) {
        return obj.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(ContactsDaoImpl obj) {
        return obj.insertionAdapter;
    }

    static RelationshipTypeConverter getConverter(ContactsDaoImpl obj) {
        return obj.converter;
    }

    static SharedSQLiteStatement getDeleteStatement(ContactsDaoImpl obj) {
        return obj.deleteStatement;
    }

    // Reports no externally supplied type converters, because the converter is created here as a
    // field.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertFriendsContacts(final List<WalletContact> contacts,
                                        final Continuation<? super Unit> continuation) {
        // The true argument marks this as a write transaction, and the callable also opens its own
        // transaction so the whole list is committed together or not at all.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An empty list writes nothing, but the transaction is still committed.
                    insertionAdapter.insert(contacts);
                    // If insert throws, this line is skipped, and endTransaction in the finally
                    // block then rolls back every row of the batch.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllFriendsContacts(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is released in the outer finally so that it goes back to the
                // shared slot even when the update or the transaction fails.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllFriendsContacts(
            final Continuation<? super List<WalletContact>> continuation) {
        final String _sql = "SELECT * FROM wallet_friends_contacts";
        // The query takes 0 bind arguments because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<WalletContact>>() {
                    @Override
                    @Nullable
                    public List<WalletContact> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column indexes are resolved by name once, before the loop. A column
                            // missing from the result throws before any row is read.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "_id");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "type");
                            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "value");
                            // The list is presized to the cursor's row count.
                            final List<WalletContact> _result = new ArrayList<WalletContact>(
                                    _cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final WalletContact _item;
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final Contact.ContactType _tmpType;
                                final String _tmp;
                                // A NULL type column passes null to parseRelationshipType.
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfType);
                                }
                                _tmpType = getConverter(ContactsDaoImpl.this).parseRelationshipType(_tmp);
                                // A row whose type parses to null aborts the whole read with
                                // IllegalStateException, and no partial list is returned.
                                if (_tmpType == null) {
                                    throw new IllegalStateException(
                                            "Expected NON-NULL 'com.fenretia.wallet.p2p.api.model.Contact.Type', but it was NULL.");
                                }
                                final String _tmpValue;
                                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                                _item = new WalletContact(_tmpId, _tmpType, _tmpValue);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query released even if mapping a row
                            // throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }
}
