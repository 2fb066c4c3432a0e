/*
 * Keeps translation history in one SQLite table. SQLiteOpenHelper calls onCreate to build the
 * table on first open, and onUpgrade drops and rebuilds it, which erases every stored row.
 * insertHistory adds one row per HistoryItem, getHistory reads all rows back, and clearHistory
 * deletes them. Each public method swallows its own exceptions, so a failure gives an empty or
 * partial list, or quietly does nothing.
 */
package com.bd.top.apps.translator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        // Version 1. Raising this number makes the helper call onUpgrade, which discards all saved
        // history.
        super(context, "translationData", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it
        // out, as insertHistory does.
        db.execSQL("CREATE TABLE apphestory(id INTEGER PRIMARY KEY,inputtext TEXT,text TEXT,date TEXT,time TEXT,favorite TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS apphestory");
        onCreate(db);
    }

    /**
     * The cursor indexes below follow the CREATE TABLE column order: 0 id, 1 inputtext, 2 text, 3
     * date, 4 time.
     */
    public List<HistoryItem> getHistory() {

        List<HistoryItem> historyList = new ArrayList<HistoryItem>();
        try {
            String selectQuery = "SELECT  * FROM apphestory";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // moveToFirst returns false on an empty table, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    HistoryItem item = new HistoryItem();
                    item.setHistoryId(Integer.parseInt(cursor.getString(0)));
                    item.setInputText(cursor.getString(1));
                    item.setTranslatedText(cursor.getString(2));
                    item.setDate(cursor.getString(3));
                    item.setTime(cursor.getString(4));
                    historyList.add(item);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return historyList;
    }

    public void insertHistory(HistoryItem item) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put("inputtext", item.getInputText());
            values.put("text", item.getTranslatedText());
            values.put("date", item.getDate());
            values.put("time", item.getTime());

            db.insert("apphestory", null, values);
            db.close();
        } catch (Exception e) {
        }
    }//<--- end of insert method

    public void clearHistory() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // A null where clause makes delete remove every row in the table.
            db.delete("apphestory", null, null);
            db.close();
        } catch (Exception e) {
        }

    }

}
