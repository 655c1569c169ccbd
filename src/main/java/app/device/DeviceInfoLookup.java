/*
 * Lookups by codename and model run against a read-only SQLite handle opened in the constructor
 * and released by close(); as an AutoCloseable it fits try-with-resources, and findDevice must
 * come before close.
 */
package app.device;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Device database: the asset "android-devices.db" (table devices: manufacturer, market_name,
 * codename, model), copied to the app's databases on first use. Throws when the asset is absent.
 */
public final class DeviceInfoLookup implements AutoCloseable {
    public static final String NAME = "android-devices.db";

    private final SQLiteDatabase database;

    public DeviceInfoLookup(Context context) throws IOException {
        File file = context.getDatabasePath(NAME);
        // An existing file is opened as is, without being compared to the asset.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            // Try-with-resources closes both streams even when read or write throws; the
            // IOException then leaves the constructor.
            try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the bytes actually read are written,
                // e.g. a 100-byte tail writes 100 of the 8192 buffer bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** The device with this codename and model, or null. */
    public DeviceInfo findDevice(String codename, String model) {
        try (Cursor cursor = database.rawQuery(
                "SELECT manufacturer, market_name, codename, model FROM devices WHERE codename = ? AND model = ?",
                new String[]{codename, model})) {
            // Only the first matching row is read; any further matches are ignored.
            if (cursor.moveToFirst()) {
                return new DeviceInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            }
            return null;
        }
    }

    @Override
    public void close() {
        database.close();
    }
}
