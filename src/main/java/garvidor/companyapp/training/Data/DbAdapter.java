package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;

/**
 * The app's local SQLite store: the stories with their watched state, and the channels with the
 * time of their last message. Values always go in as parameters.
 */
public class DbAdapter {
    private static final String DB_NAME = "training.db";
    private static final int DB_VERSION = 1;

    private final DbHelper helper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new DbHelper(context.getApplicationContext());
    }

    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /** Empties one of the tables ("story" or "channel"). */
    public void DELETE_ALL_DATA_TABLE(String table) {
        db.delete(table, null, null);
    }

    public void INSERT_Story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("title", story.getTitle());
        values.put("img_path", story.getImgPath());
        values.put("file_path", story.getFilePath());
        values.put("is_watch", story.getIs_watch());
        db.insert("story", null, values);
    }

    /** Marks the story with this uuid as watched. */
    public void UPDATE_Story_watch(String uuid) {
        ContentValues values = new ContentValues();
        values.put("is_watch", 1);
        db.update("story", values, "uuid = ?", new String[]{uuid});
    }

    /** Every stored story, in the order it was stored. */
    public List<Obj_Story> SELECT_List_Story() {
        return selectStories(null, null);
    }

    /** The stored stories not watched yet. */
    public List<Obj_Story> SELECT_List_Story_not_watch() {
        return selectStories("is_watch = ?", new String[]{"0"});
    }

    private List<Obj_Story> selectStories(String selection, String[] args) {
        List<Obj_Story> list = new ArrayList<>();
        Cursor cursor = db.query("story", new String[]{"uuid", "title", "img_path", "file_path", "is_watch"}, selection, args, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                Obj_Story story = new Obj_Story();
                story.setUuid(cursor.getString(0));
                story.setTitle(cursor.getString(1));
                story.setImgPath(cursor.getString(2));
                story.setFilePath(cursor.getString(3));
                story.setIs_watch(cursor.getInt(4));
                list.add(story);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The stored channels with the time of their last message. */
    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        Cursor cursor = db.query("channel", new String[]{"uuid", "last_update_message"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                Ser_Single_Channel channel = new Ser_Single_Channel();
                channel.setUuid(cursor.getString(0));
                channel.setLast_update_message(cursor.getString(1));
                list.add(channel);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE story (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, title TEXT, img_path TEXT, file_path TEXT, is_watch INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE channel (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, last_update_message TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
