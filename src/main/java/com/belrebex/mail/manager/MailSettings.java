/*
 * Reads and writes mail settings in two stores. Per-account values are rows of the account's own
 * greenDAO database, opened by uuid, stored as key and string value: booleans as "1" or "0" and
 * integers as decimal text. Values shared by all accounts, such as the signature and the update
 * frequency, go through the PrefsHelper singleton in static methods. Each getter supplies a
 * default for when no row or preference exists.
 */
package com.belrebex.mail.manager;

import android.database.sqlite.SQLiteOpenHelper;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.db.generator.DaoMaster;
import com.belrebex.mail.db.generator.DaoSession;
import com.belrebex.mail.db.generator.MailSetting;
import com.belrebex.mail.db.generator.MailSettingDao;
import com.belrebex.mail.extract.MailDatabaseHelper;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MailSettings {
    private Account account;
    protected DaoMaster daoMaster;
    /**
     * Static and overwritten by every constructor, so it holds the session of the most recently
     * created instance; the instance methods use the private session instead.
     */
    protected static DaoSession daoSession;
    private DaoSession session;

    public MailSettings(Account account) {
        this.account = account;
        // The database is chosen by the account's uuid, so each account keeps its own settings
        // table.
        SQLiteOpenHelper helper = new MailDatabaseHelper(AppContext.getApplication(), this.account.getUuid(), null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        session = daoMaster.newSession();
        daoSession = session;
    }

    private boolean readBooleanSetting(String key, boolean defaultValue) {
        QueryBuilder<MailSetting> queryBuilder = session.getMailSettingDao().queryBuilder();
        // Filters on Key. When several rows match, only the first listed is read.
        Query<MailSetting> query = queryBuilder.where(MailSettingDao.Properties.Key.eq(key)).build();
        if (query != null && query.list().size() > 0) {
            // Only a stored 1 means true, and any other integer means false. A stored value that
            // is not an integer makes Integer.valueOf throw.
            return Integer.valueOf(query.list().get(0).getValue()) == 1 ? true : false;
        }
        return defaultValue;
    }

    private int readIntSetting(String key, int defaultValue) {
        QueryBuilder<MailSetting> queryBuilder = session.getMailSettingDao().queryBuilder();
        Query<MailSetting> query = queryBuilder.where(MailSettingDao.Properties.Key.eq(key)).build();
        if (query != null && query.list().size() > 0) {
            return Integer.valueOf(query.list().get(0).getValue());
        }
        return defaultValue;
    }

    private void writeBooleanSetting(String key, boolean value) {
        MailSetting mailSetting = new MailSetting();
        mailSetting.setKey(key);
        mailSetting.setValue(value ? "1" : "0");
        try {
            // insertOrReplaceInTx overwrites a row with the same primary key. Errors are only
            // printed, so callers never learn that a write failed.
            session.getMailSettingDao().insertOrReplaceInTx(mailSetting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeIntSetting(String key, int value) {
        MailSetting mailSetting = new MailSetting();
        mailSetting.setKey(key);
        // Stored as text, for example 3 becomes "3", which readIntSetting parses back.
        mailSetting.setValue(value + "");
        try {
            session.getMailSettingDao().insertOrReplaceInTx(mailSetting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAutoMode() {
        return readBooleanSetting("mail_autoMode", false);
    }

    public int getLoadMode() {
        return readIntSetting("mail_load_mode", 1);
    }

    public int getImgLoadMode() {
        return readIntSetting("mail_img_load_mode", 0);
    }

    public boolean isReplying() {
        return readBooleanSetting("mail_replying", true);
    }

    public static String getAllAccountSignature() {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            // Without a saved signature, the mail_from string resource is used.
            return helper.getStringWithDefault("AllAccountSignature", AppContext.getApplication().getResources().getString(R.string.mail_from));
        }
        // Returns null only when PrefsHelper is unavailable, which differs from the resource
        // default above.
        return null;
    }

    public static int getUpdateFrequency() {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            // The default 2 is a position in the interval table of MailSyncManager.scheduleAlarm,
            // which gives 15 minutes.
            return helper.getIntWithDefault("MailUpdateFrequency", 2);
        }
        // With no PrefsHelper this returns 0, which scheduleAlarm treats as syncing turned off.
        return 0;
    }

    public static boolean isSignatureIsForAll() {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            return helper.getBooleanWithDefault("SignatureIsForAll", true);
        }
        // Defaults to true when stored preferences exist but false when PrefsHelper is missing.
        return false;
    }

    public void setAutoMode(boolean value) {
        writeBooleanSetting("mail_autoMode", value);
    }

    public void setLoadMode(int value) {
        writeIntSetting("mail_load_mode", value);
    }

    public void setImgLoadMode(int value) {
        writeIntSetting("mail_img_load_mode", value);
    }

    public void setReplying(boolean value) {
        writeBooleanSetting("mail_replying", value);
    }

    public static void setSignatureIsForAll(boolean isforall) {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            helper.putBoolean2("SignatureIsForAll", isforall);
        }
    }

    public static void setAllAccountSignature(String text) {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            helper.putString2("AllAccountSignature", text);
        }
    }

    public static void setUpdateFrequency(int frequency) {
        PrefsHelper helper = PrefsHelper.getInstance();
        if (helper != null) {
            helper.putInt2("MailUpdateFrequency", frequency);
        }
    }
}
