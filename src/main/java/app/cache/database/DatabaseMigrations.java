package app.cache.database;

import c.w.c.j_2;

import j.y.a.b_2;

/**
 * SQLite needs a default to add a NOT NULL column to a table that already has rows, so every
 * existing search_history row gets id 0.
 */
public final class DatabaseMigrations {

    public final Migration1To2 migration1To2 = new Migration1To2();

    public final Migration2To3 migration2To3 = new Migration2To3();

    public final Migration3To4 migration3To4 = new Migration3To4();

    public static final class Migration1To2 extends j.w.b0.a {

        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void a(b_2 database) {
            j_2.e(database, "database");
            database.q("ALTER TABLE `search_history` ADD COLUMN `id` INTEGER NOT NULL DEFAULT 0");
        }
    }

    public static final class Migration2To3 extends j.w.b0.a {

        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void a(b_2 database) {
            j_2.e(database, "database");
            database.q("ALTER TABLE `Wallpaper` ADD COLUMN `screenRatio` INTEGER NOT NULL DEFAULT 0");
            // Nullable, so existing rows hold NULL here, while screenRatio above gets 0.
            database.q("ALTER TABLE `Wallpaper` ADD COLUMN `contentType` TEXT");
        }
    }

    public static final class Migration3To4 extends j.w.b0.a {

        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void a(b_2 database) {
            j_2.e(database, "database");
            // Existing wallpapers get vipNumber 0.
            database.q("ALTER TABLE `Wallpaper` ADD COLUMN `vipNumber` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
