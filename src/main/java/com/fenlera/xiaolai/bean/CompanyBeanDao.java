/*
 * Maps CompanyBean rows to the COMPANY_BEAN table, which has an autoincrement _id key and a
 * COMPANY_NAME text column. greenDAO calls bindValues to write an entity and readEntity or readKey
 * to read one, always in the column order that Properties defines. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "COMPANY_BEAN".
*/
public class CompanyBeanDao extends AbstractDao<CompanyBean, Long> {

    public static final String TABLENAME = "COMPANY_BEAN";

    /**
     * Properties of entity CompanyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag must match the bind and read positions, where id is
         * bound at 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompanyName = new Property(1, String.class, "companyName", false, "COMPANY_NAME");
    }


    public CompanyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table succeeds and does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMPANY_NAME\" TEXT);"); // 1: companyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyBean entity) {
        // The statement may be reused across entities. Clearing it keeps a null field bound as
        // NULL, instead of carrying the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is not bound, so SQLite assigns the next autoincrement key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
    }

    /**
     * Same binding as above, for a raw SQLiteStatement instead of greenDAO's DatabaseStatement
     * wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompanyBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: id at offset, then companyName at offset + 1. Both
        // yield null for a NULL column.
        CompanyBean entity = new CompanyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // companyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyBean entity, int offset) {
        // Fills an existing entity in place, with the same column order and null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompanyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompanyBean entity, long rowId) {
        // An INTEGER PRIMARY KEY column holds the row id, so the row id is the stored _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompanyBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyBean entity) {
        // A null id marks an entity not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
