/*
 * Copies a prepared SQLite database from a raw resource into the app's files directory and opens
 * it. copyDatabaseFile first deletes older copies, then copies only if the target file is missing.
 * openDatabase opens the returned path, and query is a thin wrapper over SQLiteDatabase.query.
 */
package com.tx.yyyc.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dh.commonlibrary.utils.FileUtils;
import com.tx.yyyc.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 类描述: sqlite数据库的帮助类
 */
public class DatabaseHelper {

    /**
     * 打开一个数据库，如果数据库在本地不存在就先复制一份
     */
    public SQLiteDatabase openDatabase(String dbName, int dbId) {
        // The path opened is the one copyDatabaseFile returns, not one built from dbName.
        String path = copyDatabaseFile(MyApplication.getContext(), dbName, dbId);

        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    /**
     * 查询数据库的帮助方法
     */
    public Cursor query(SQLiteDatabase database, String table, String[] columns, String selection) {
        // Selection args, grouping, having and ordering are all null, so any values must already
        // be written into selection; a null selection returns every row.
        return database.query(table, columns, selection, null, null, null, null);
    }

    /**
     * 从raw资源中复制带有数据的数据库文件到手机，返回数据库文件路径
     */
    public static String copyDatabaseFile(Context context, String dbName, int dbId) {
        // The files dir, the directory openFileOutput writes into below.
        String filesDir = context.getFilesDir().getAbsolutePath();
        String databaseFileName = filesDir + "/" + dbName;

        File file = new File(databaseFileName);
        // Only a file named zoushi.db is removed here; other dbName values leave their file alone.
        if (file.exists()) {
            if(dbName.equals("zoushi.db"))
            {
                file.delete();
            }
        }

        //删除历史文件
        int historyNums = 1;
        // With historyNums 1 the loop runs once, for i = 0, deleting zoushi0.db if present.
        for ( int i=0 ; i<historyNums ; ++i )
        {
            String historyFileName = String.format("zoushi%d.db", i);
            String historyPath = filesDir + "/" + historyFileName;

            File historyFile = new File(historyPath);
            if (historyFile.exists()) {
                historyFile.delete();
            }
        }

        // The copy target is always zoushi1.db, whatever dbName is. For example, dbName
        // "zoushi.db" deletes filesDir/zoushi.db and zoushi0.db, then returns filesDir/zoushi1.db.
        String newDBName = String.format("zoushi%d.db", 1);
        String newDBPath = filesDir + "/" + newDBName;
        File newDBFile = new File(newDBPath);
        // The copy runs only once; an existing zoushi1.db is kept. A copy that fails is deleted, so
        // the next call copies again.
        if (!newDBFile.exists()) {
            InputStream stream = context.getResources().openRawResource(dbId);
            FileOutputStream out = null;
            try {
                out = context.openFileOutput(newDBName,
                        Context.MODE_PRIVATE);

                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop; data is written in chunks
                // of up to 1024 bytes.
                while ((count = stream.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }

                stream.close();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                newDBFile.delete();
            } finally {
                // Closed on failure too; closing again after success does nothing.
                FileUtils.closeQuietly(stream);
                FileUtils.closeQuietly(out);
            }
        }

        return newDBPath;
    }

}
