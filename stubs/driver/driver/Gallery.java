// Stand-in for the phone's gallery: the media store's images, a content provider over a table that pictures are put into.
package driver;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

public class Gallery extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteDatabase db;

    /** Registers the gallery under the media store's authority. */
    public static Gallery install() {
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Puts a picture file into the gallery, as the camera or a download does. */
    public Uri add(File picture) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, picture.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picture.getName());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, date_added INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not read, so an item uri carrying an id still matches every row, unlike the
        // media store, which narrows the query to that row.
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // This type is fixed for any uri, unlike the media store, which gives each uri its own
        // type.
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, selection, selectionArgs);
    }
}
