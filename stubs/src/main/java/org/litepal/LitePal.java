// Stand-in for LitePal (org.litepal.LitePal), not served by any registry: a small object store
// over the platform SQLite. Each LitePalSupport subclass is a table named after the class, with
// an "id" key and one column per stored field (String, numbers, booleans), made or widened on
// first use. Conditions are SQL with "?" placeholders followed by their values.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        if (sHelper == null) {
            // The file name and version 1 are fixed here, and both callbacks are empty; LitePal
            // takes the name, version and mapped classes from assets/litepal.xml and builds or
            // upgrades the mapped tables when the database opens, whereas this stub makes each
            // table on its first use in table().
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** The values after the SQL in a condition array. */
    public static String[] args(String... conditions) {
        if (conditions == null || conditions.length <= 1) return null;
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    /** Deletes the rows matching the conditions, or all rows without any. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Table table = table(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return getDatabase().delete(table.name, where, args(conditions));
    }

    public static synchronized Table table(Class<?> modelClass) {
        Table table = TABLES.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            table.create(getDatabase());
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /** A query: where, order, limit, then find. */
    public static final class FluentQuery {
        private String where;
        private String[] args;
        private String order;
        private String limit;

        public FluentQuery where(String... conditions) {
            where = conditions == null || conditions.length == 0 ? null : conditions[0];
            args = args(conditions);
            return this;
        }

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public FluentQuery limit(int value) {
            limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            Table table = table(modelClass);
            List<T> list = new ArrayList<>();
            try (Cursor c = getDatabase().query(table.name, null, where, args, null, null, order, limit)) {
                while (c.moveToNext()) list.add(table.fromCursor(modelClass, c));
            }
            return list;
        }

        public <T> T findFirst(Class<T> modelClass) {
            limit = "1";
            List<T> list = find(modelClass);
            return list.isEmpty() ? null : list.get(0);
        }

        public int count(Class<?> modelClass) {
            Table table = table(modelClass);
            try (Cursor c = getDatabase().query(table.name, new String[]{"count(*)"}, where, args, null, null, null)) {
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        }
    }

    /** How a model class maps to its table. */
    public static final class Table {
        public final String name;
        private final List<Field> fields = new ArrayList<>();
        private static final Field ID;

        static {
            try {
                ID = LitePalSupport.class.getDeclaredField("baseObjId");
                ID.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }

        Table(Class<?> modelClass) {
            name = modelClass.getSimpleName().toLowerCase(Locale.US);
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Fields of any other type, such as Date or another model, are skipped and
                    // never stored; LitePal stores Date fields and maps fields of model types as
                    // associations.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                    Column col = f.getAnnotation(Column.class);
                    if (col != null && col.ignore()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }

        private static String column(Field f) {
            return f.getName().toLowerCase(Locale.US);
        }

        private static String sqlType(Class<?> t) {
            if (t == String.class) return "text";
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) return "integer";
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
            return null;
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.unique()) sql.append(" unique");
                if (col != null && !col.nullable()) sql.append(" not null");
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + name + ")", null)) {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.US));
            }
            // Columns are only ever added here, never dropped or retyped, whereas a LitePal
            // version upgrade also drops the columns of removed fields.
            for (Field f : fields) {
                if (!existing.contains(column(f))) {
                    db.execSQL("alter table " + name + " add column " + column(f) + ' ' + sqlType(f.getType()));
                }
            }
        }

        public ContentValues toValues(Object model) {
            ContentValues values = new ContentValues();
            try {
                for (Field f : fields) {
                    Object v = f.get(model);
                    String col = column(f);
                    if (v == null) values.putNull(col);
                    else if (v instanceof String) values.put(col, (String) v);
                    else if (v instanceof Boolean) values.put(col, (Boolean) v ? 1 : 0);
                    else if (v instanceof Float || v instanceof Double) values.put(col, ((Number) v).doubleValue());
                    else values.put(col, ((Number) v).longValue());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        <T> T fromCursor(Class<T> modelClass, Cursor c) {
            try {
                // Only a no-argument constructor works here; LitePal can also build a model
                // through a constructor with arguments, passing default values for them.
                Constructor<T> ctor = modelClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                T model = ctor.newInstance();
                ID.set(model, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    int i = c.getColumnIndex(column(f));
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                }
                return model;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + modelClass.getName(), e);
            }
        }
    }
}
