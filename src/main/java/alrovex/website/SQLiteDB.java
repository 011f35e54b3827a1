/*
 * Wraps one SQLiteOpenHelper around a single table; open must be called before deleteAll, insert
 * or getAllData, since db is null until then, and close releases the database the helper opened.
 */
package alrovex.website;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline copy of the updates: Updates saves every fetched row here and reads them back when
 * the web service can't be reached.
 */
public class SQLiteDB {
	private static final String TABLE = "updates";
	/**
	 * Order matters: insert fills by index and the cursor returns columns in this order, so index
	 * 0 is news_id and index 4 is description.
	 */
	private static final String[] COLUMNS = { "news_id", "title", "publishdate", "news_type_id", "description" };
	private final Helper helper;
	private SQLiteDatabase db;

	public SQLiteDB(Context context) {
		helper = new Helper(context);
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public void deleteAll() {
		// A null where-clause deletes every row, and the table itself remains.
		db.delete(TABLE, null, null);
	}

	public void insert(String news_id, String title, String publishdate, String news_type_id, String description) {
		ContentValues values = new ContentValues();
		values.put(COLUMNS[0], news_id);
		values.put(COLUMNS[1], title);
		values.put(COLUMNS[2], publishdate);
		values.put(COLUMNS[3], news_type_id);
		values.put(COLUMNS[4], description);
		db.insert(TABLE, null, values);
	}

	/**
	 * All saved rows in the order they were inserted, with the columns news_id, title,
	 * publishdate, news_type_id and description.
	 */
	public Cursor getAllData() {
		return db.query(TABLE, COLUMNS, null, null, null, null, "rowid");
	}

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// Version 1; raising it runs onUpgrade, which drops every saved row.
			super(context, "updates.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// There is no key or unique constraint, so inserting the same news_id twice keeps two
			// rows.
			db.execSQL("CREATE TABLE " + TABLE + " (news_id TEXT, title TEXT, publishdate TEXT, news_type_id TEXT, description TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}
}
