/*
 * Gives one unit of work its own set of six DAOs over a shared database. The constructor copies
 * each registered DaoConfig from the master's map and gives the copy an identity scope of the
 * requested type. It then builds the DAO on that copy and registers it by entity class, so caches
 * are never shared between sessions. clear() empties those caches, and the getters return the DAOs
 * made here.
 */
package com.belrebex.mail.db.generator;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, kept so clear() can reach each DAO's identity scope.
     */
    private final DaoConfig foldersDaoConfig;
    private final DaoConfig mailMessagesDaoConfig;
    private final DaoConfig pendingCommandsDaoConfig;
    private final DaoConfig threadsDaoConfig;
    private final DaoConfig messagePartsDaoConfig;
    private final DaoConfig mailSettingDaoConfig;

    private final FoldersDao foldersDao;
    private final MailMessagesDao mailMessagesDao;
    private final PendingCommandsDao pendingCommandsDao;
    private final ThreadsDao threadsDao;
    private final MessagePartsDao messagePartsDao;
    private final MailSettingDao mailSettingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so this session does not share a scope
        // with any other session. get returns null for a class not registered in DaoMaster, which
        // makes clone throw.
        foldersDaoConfig = daoConfigMap.get(FoldersDao.class).clone();
        // Must run before the DAO is built on this config, because the DAO takes its identity
        // scope from the config when it is constructed.
        foldersDaoConfig.initIdentityScope(type);

        mailMessagesDaoConfig = daoConfigMap.get(MailMessagesDao.class).clone();
        mailMessagesDaoConfig.initIdentityScope(type);

        pendingCommandsDaoConfig = daoConfigMap.get(PendingCommandsDao.class).clone();
        pendingCommandsDaoConfig.initIdentityScope(type);

        threadsDaoConfig = daoConfigMap.get(ThreadsDao.class).clone();
        threadsDaoConfig.initIdentityScope(type);

        messagePartsDaoConfig = daoConfigMap.get(MessagePartsDao.class).clone();
        messagePartsDaoConfig.initIdentityScope(type);

        mailSettingDaoConfig = daoConfigMap.get(MailSettingDao.class).clone();
        mailSettingDaoConfig.initIdentityScope(type);

        foldersDao = new FoldersDao(foldersDaoConfig, this);
        mailMessagesDao = new MailMessagesDao(mailMessagesDaoConfig, this);
        pendingCommandsDao = new PendingCommandsDao(pendingCommandsDaoConfig, this);
        threadsDao = new ThreadsDao(threadsDaoConfig, this);
        messagePartsDao = new MessagePartsDao(messagePartsDaoConfig, this);
        mailSettingDao = new MailSettingDao(mailSettingDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic insert, load and delete
        // calls, which take an entity or its class, find the right DAO.
        registerDao(Folders.class, foldersDao);
        registerDao(MailMessages.class, mailMessagesDao);
        registerDao(PendingCommands.class, pendingCommandsDao);
        registerDao(Threads.class, threadsDao);
        registerDao(MessageParts.class, messagePartsDao);
        registerDao(MailSetting.class, mailSettingDao);
    }

    /**
     * After this, loads read rows from the database again instead of returning cached objects;
     * entities already handed out are no longer tracked.
     */
    public void clear() {
        foldersDaoConfig.clearIdentityScope();
        mailMessagesDaoConfig.clearIdentityScope();
        pendingCommandsDaoConfig.clearIdentityScope();
        threadsDaoConfig.clearIdentityScope();
        messagePartsDaoConfig.clearIdentityScope();
        mailSettingDaoConfig.clearIdentityScope();
    }

    public FoldersDao getFoldersDao() {
        return foldersDao;
    }

    public MailMessagesDao getMailMessagesDao() {
        return mailMessagesDao;
    }

    public PendingCommandsDao getPendingCommandsDao() {
        return pendingCommandsDao;
    }

    public ThreadsDao getThreadsDao() {
        return threadsDao;
    }

    public MessagePartsDao getMessagePartsDao() {
        return messagePartsDao;
    }

    public MailSettingDao getMailSettingDao() {
        return mailSettingDao;
    }

}
