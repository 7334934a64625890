/*
 * Empties or fills the local record table through the DAO it is given. Callers must construct it
 * with a non-null DAO before calling either method.
 */
package com.ixnono.record;

import com.ixnono.entity.ZLJLResponse;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecordTableManager {
    public Dao<ZLJLResponse, String>recordDao=null;
    public List<ZLJLResponse> records=new ArrayList<ZLJLResponse>();
    public RecordTableManager(){

    }

    public RecordTableManager(Dao<ZLJLResponse, String> recordDao1){
        recordDao=recordDao1;
    }

    public void clearRecords(){
        try{
            // clearTable deletes every row but keeps the table. SQL errors are printed and
            // swallowed, so a failed clear does not stop the caller.
            TableUtils.clearTable(recordDao.getConnectionSource(), recordDao.getDataClass());
        }catch(SQLException ex){
            ex.printStackTrace();
        }
    }

    public void saveRecords(List<ZLJLResponse> records)throws SQLException{
        // The table is created first if it is missing. Each record is then inserted or, when its
        // String id already exists, updated. An SQLException stops the loop and reaches the
        // caller.
        TableUtils.createTableIfNotExists(recordDao.getConnectionSource(), recordDao.getDataClass());

        for(ZLJLResponse record:records){
            recordDao.createOrUpdate(record);
        }
    }
}
