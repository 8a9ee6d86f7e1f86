/*
 * Maps PositionBean objects to rows of a two-column SQLite table through greenDAO's AbstractDao
 * hooks. createTable and dropTable manage the schema, and bindValues writes an entity into a
 * statement. readKey and the two readEntity methods build or refill entities from a cursor. All of
 * these share one column layout: id is column 0 and parameter 1, and positionName is column 1 and
 * parameter 2.
 */
package com.fenlera.xiaolai.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "POSITION_BEAN".
*/
public class PositionBeanDao extends AbstractDao<PositionBean, Long> {

    public static final String TABLENAME = "POSITION_BEAN";

    /**
     * Properties of entity PositionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must match the offsets used in readEntity
         * and the column order in the CREATE TABLE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PositionName = new Property(1, String.class, "positionName", false, "POSITION_NAME");
    }


    public PositionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PositionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POSITION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSITION_NAME\" TEXT);"); // 1: positionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PositionBean entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite treats as
        // NULL, instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT picks the new row
            // id.
            stmt.bindLong(1, id);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(2, positionName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PositionBean entity) {
        // Binds the same way as the DatabaseStatement overload; the two must stay identical, or an
        // entity would be stored differently depending on which path runs.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(2, positionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 the key
        // is read from column 0; SQL NULL gives a null Long, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PositionBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: offset+0 is the id and offset+1 the position name,
        // with SQL NULL becoming a Java null.
        PositionBean entity = new PositionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // positionName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PositionBean entity, int offset) {
        // Refills an existing instance instead of creating one, overwriting both fields, including
        // with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPositionName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PositionBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PositionBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PositionBean entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
