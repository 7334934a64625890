/*
 * Opens the record database through ORMLite. It creates the ZLJLResponse table when the database
 * is first created. When the version passed in is higher than the stored one, it drops and
 * recreates the table, which discards stored rows. getRecordDao creates the DAO on first use and
 * caches it for later calls.
 */
package com.ixnono.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixnono.entity.ZLJLResponse;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class ZLJLResponseHelper extends OrmLiteSqliteOpenHelper {
	
	public Dao<ZLJLResponse,String>recordDao=null;
	
	public ZLJLResponseHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	public Dao<ZLJLResponse, String> getRecordDao() {
		// On SQLException the error is printed and null is returned, and the next call tries
		// again. RecordTableManager would then be built with a null DAO.
		if (recordDao == null) {
			try {
				recordDao = getDao(ZLJLResponse.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return recordDao;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
		try {
			// A failure is logged and swallowed, leaving the database without the table.
			// RecordTableManager.saveRecords creates the table if it is missing.
			TableUtils.createTable(connectionSource, ZLJLResponse.class);
			Log.i(ZLJLResponseHelper.class.getName(), "更新数据库成功");
		} catch (Exception e) {
			Log.i(ZLJLResponseHelper.class.getName(), "创建数据库失败", e);
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// ignoreErrors is true, so a missing table does not stop the upgrade. For example,
			// raising dbVersion from 1 to 2 drops the table and onCreate rebuilds it empty.
			TableUtils.dropTable(connectionSource, ZLJLResponse.class, true);
			onCreate(sqLiteDatabase, connectionSource);
			Log.e(ZLJLResponseHelper.class.getName(), "更新数据库成功");
		} catch (SQLException e) {
			Log.e(ZLJLResponseHelper.class.getName(), "更新数据库失败", e);
			e.printStackTrace();
		}
	}
}
