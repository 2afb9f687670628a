package util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database: the cached "about" settings and the recently played radio ids.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "radio.db", null, 1);
        // Opening here runs onCreate on first use, so both tables exist before any query.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE about (email TEXT, author TEXT, contact TEXT, website TEXT, description TEXT, developed TEXT,"
                + " ad_pub TEXT, start_app_id TEXT, iron_app_id TEXT, zenvovel_app_id TEXT, ad_banner TEXT, ad_inter TEXT,"
                + " ad_native TEXT, isbanner INTEGER, isinter INTEGER, isNative INTEGER, click INTEGER, islanguage TEXT)");
        // rid as primary key lets a replay replace the row instead of adding a second one.
        db.execSQL("CREATE TABLE recent (rid TEXT PRIMARY KEY, played_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Remembers a played radio; playing it again moves it to the front.
     */
    public void addRecent(String radioId) {
        ContentValues values = new ContentValues();
        values.put("rid", radioId);
        values.put("played_at", System.currentTimeMillis());
        // Replace rewrites played_at, so a replayed id sorts first again.
        database.insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The most recently played radio ids, newest first, joined with commas; "" when none.
     */
    public String getRecentIds(String limit) {
        StringBuilder ids = new StringBuilder();
        // limit goes into the LIMIT clause as text, e.g. "10"; the result reads like "7,3,12".
        try (Cursor cursor = database.query("recent", new String[]{"rid"}, null, null, null, null, "played_at DESC", limit)) {
            while (cursor.moveToNext()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(cursor.getString(0));
            }
        }
        return ids.toString();
    }
}
