/*
 * Holds the schema steps that carry the local database from version 1 to version 4, with one
 * Migration subclass per step, each exposed as an instance field and through a getter. Each step's
 * migrate only alters tables with raw SQL against the SupportSQLiteDatabase it receives. None of
 * them reads or copies data, so existing rows take the declared column defaults.
 */
package app.cache.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigrations {

    public final Migration1To2 migration1To2 = new Migration1To2();

    public final Migration2To3 migration2To3 = new Migration2To3();

    public final Migration3To4 migration3To4 = new Migration3To4();

    /** The migrations under the names buildDatabase reads (Kotlin sees them as migrationFrom1To2 etc.). */
    public Migration1To2 getMigrationFrom1To2() {
        return migration1To2;
    }

    public Migration2To3 getMigrationFrom2To3() {
        return migration2To3;
    }

    public Migration3To4 getMigrationFrom3To4() {
        return migration3To4;
    }

    /**
     * Each constructor passes its start and end version to Migration, and Room uses these to
     * choose the step; a database at version 1 needs all three steps applied in turn to reach
     * version 4.
     */
    public static final class Migration1To2 extends Migration {

        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The null check throws before any SQL runs, so a null database leaves the schema
            // untouched.
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so every
            // existing search row gets id 0 after this step.
            database.execSQL("ALTER TABLE `search_history` ADD COLUMN `id` INTEGER NOT NULL DEFAULT 0");
        }
    }

    public static final class Migration2To3 extends Migration {

        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE `Wallpaper` ADD COLUMN `screenRatio` INTEGER NOT NULL DEFAULT 0");
            // This column has no NOT NULL, so existing wallpapers get NULL for contentType while
            // their screenRatio becomes 0.
            database.execSQL("ALTER TABLE `Wallpaper` ADD COLUMN `contentType` TEXT");
        }
    }

    public static final class Migration3To4 extends Migration {

        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE `Wallpaper` ADD COLUMN `vipNumber` INTEGER NOT NULL DEFAULT 0");
            // Version 4 also has isTopDevices and the two cache tables; existing wallpapers are
            // not top-device ones, and a table already there is left as it is.
            database.execSQL("ALTER TABLE `Wallpaper` ADD COLUMN `isTopDevices` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, "
                + "`data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, "
                + "`expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Best_Hash_Tags` (`hash_tags` TEXT NOT NULL "
                + "DEFAULT '', `is_image` INTEGER NOT NULL, `count` INTEGER NOT NULL, `avg` REAL NOT "
                + "NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
    }
}
