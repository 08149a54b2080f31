/*
 * Fills only public int and String fields whose names match a column, leaving all other fields at
 * their defaults. xUtils 2 also converts further column types, such as long, boolean and Date,
 * through its column converters.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2 (not served by any registry): reads the rows of an entity's @Table from
 * the app's SQLite database into the public fields named like the columns.
 */
public class DbUtils {
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /**
     * Returns null when the entity's table does not exist.
     */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        String table = entityType.getAnnotation(Table.class).name();
        try (Cursor found = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            if (!found.moveToFirst()) {
                return null;
            }
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\"", null)) {
            while (cursor.moveToNext()) {
                T entity = entityType.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field;
                    try {
                        field = entityType.getField(cursor.getColumnName(i));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    if (field.getType() == int.class) {
                        field.setInt(entity, cursor.getInt(i));
                    } else if (field.getType() == String.class) {
                        field.set(entity, cursor.getString(i));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return list;
    }
}
