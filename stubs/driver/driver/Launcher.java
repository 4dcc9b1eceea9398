// Stand-in for the phone's launcher: takes the shortcuts the app installs or removes (broadcasts) into its favorites, which its settings provider answers; a tap on one starts its intent.
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.net.URISyntaxException;

public class Launcher extends ContentProvider {
    private static final String PACKAGE = "com.android.launcher3";
    private static final String INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String UNINSTALL = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    private SQLiteDatabase db;

    /** Puts the launcher on the phone: its package with the settings provider, and its shortcut receiver. */
    public static Launcher install(Application app) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = PACKAGE + ".settings";
        provider.name = Launcher.class.getName();
        provider.packageName = PACKAGE;
        provider.readPermission = "com.android.launcher.permission.READ_SETTINGS";
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(info);
        Launcher launcher = Robolectric.setupContentProvider(Launcher.class, provider.authority);
        IntentFilter filter = new IntentFilter(INSTALL);
        filter.addAction(UNINSTALL);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                launcher.shortcut(intent);
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return launcher;
    }

    private void shortcut(Intent intent) {
        String title = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        Intent target = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        String uri = target == null ? null : target.toUri(0);
        if (UNINSTALL.equals(intent.getAction())) {
            db.delete("favorites", "title=? AND intent IS ?", new String[]{title, uri});
        } else if (intent.getBooleanExtra("duplicate", true) || DatabaseUtils.queryNumEntries(db, "favorites", "title=?", new String[]{title}) == 0) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("intent", uri);
            db.insert("favorites", null, values);
        }
    }

    /** A tap on the home screen's shortcut of that name: its intent, with its extras as installed, is started. */
    public void tap(String title) throws URISyntaxException {
        try (Cursor c = db.query("favorites", new String[]{"intent"}, "title=?", new String[]{title}, null, null, "_id")) {
            if (!c.moveToFirst()) throw new IllegalArgumentException("no shortcut " + title);
            getContext().startActivity(Intent.parseUri(c.getString(0), 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, intent TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not read, so every uri under the authority queries favorites, unlike
        // Launcher3, whose provider takes the table from the uri's path.
        return db.query("favorites", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes through the provider always throw here, while Launcher3's provider performs them
        // on its tables.
        throw new UnsupportedOperationException("the launcher's favorites take shortcuts by broadcast");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the launcher's favorites take shortcuts by broadcast");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the launcher's favorites take shortcuts by broadcast");
    }
}
