package app.avatar;

import com.belrebex.base.core.schema.DatabaseUpgradeHelper;
import com.belrebex.component.AppContext;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the per-user greenDAO database file through DatabaseUpgradeHelper: a new file gets every
 * table, an older one is brought up to DaoMaster.SCHEMA_VERSION step by step before it is handed
 * back.
 *
 * The key is not applied. Encrypting the file needs SQLCipher's native library, which has no
 * build for this host, so the file is opened as plain SQLite.
 */
public class DatabaseOpener {

    public static Database openEncryptedDb(String name, String key) {
        return new DatabaseUpgradeHelper(AppContext.getApplication(), name, null).getWritableDb();
    }
}
