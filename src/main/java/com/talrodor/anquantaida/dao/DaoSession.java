/*
 * Built by DaoMaster.newSession from its config map: the constructor prepares one config per table
 * with the chosen identity scope, creates the DAO on it and registers that DAO by entity class;
 * afterwards the getters hand out those same DAOs and clear empties their caches. Every DAO works
 * on the one Database passed in.
 */
package com.talrodor.anquantaida.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table, all on the same database. Each DAO gets its own copy of the master's
 * DaoConfig with the identity scope asked for, and is registered with the session, so the
 * session's generic calls (insert, load, queryBuilder by entity class) reach it too.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * This session's own configs; the identity scope each holds is the entity cache that clear()
     * empties.
     */
    private final DaoConfig answerLogEntityDaoConfig;
    private final DaoConfig interactLogEntityDaoConfig;
    private final DaoConfig interactPhotoLogEntityDaoConfig;
    private final DaoConfig onlineLogEntityDaoConfig;
    private final DaoConfig orderSubEntityDaoConfig;
    private final DaoConfig playStatusEntityDaoConfig;
    private final DaoConfig videoDownloadEntityDaoConfig;
    private final DaoConfig videoPlayLogEntityDaoConfig;

    /**
     * Created once in the constructor, so each getter returns the same instance for the life of
     * the session.
     */
    private final AnswerLogEntityDao answerLogEntityDao;
    private final InteractLogEntityDao interactLogEntityDao;
    private final InteractPhotoLogEntityDao interactPhotoLogEntityDao;
    private final OnlineLogEntityDao onlineLogEntityDao;
    private final OrderSubEntityDao orderSubEntityDao;
    private final PlayStatusEntityDao playStatusEntityDao;
    private final VideoDownloadEntityDao videoDownloadEntityDao;
    private final VideoPlayLogEntityDao videoPlayLogEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's map untouched, so sessions made with different scope types
        // do not share a cache; the map must hold an entry for each DAO class, which DaoMaster's
        // constructor registers, or get returns null and this line throws a NullPointerException.
        answerLogEntityDaoConfig = daoConfigMap.get(AnswerLogEntityDao.class).clone();
        // With IdentityScopeType.Session, entities loaded by key are cached in this config and the
        // same object is returned on later loads; with None nothing is cached.
        answerLogEntityDaoConfig.initIdentityScope(type);

        interactLogEntityDaoConfig = daoConfigMap.get(InteractLogEntityDao.class).clone();
        interactLogEntityDaoConfig.initIdentityScope(type);

        interactPhotoLogEntityDaoConfig = daoConfigMap.get(InteractPhotoLogEntityDao.class).clone();
        interactPhotoLogEntityDaoConfig.initIdentityScope(type);

        onlineLogEntityDaoConfig = daoConfigMap.get(OnlineLogEntityDao.class).clone();
        onlineLogEntityDaoConfig.initIdentityScope(type);

        orderSubEntityDaoConfig = daoConfigMap.get(OrderSubEntityDao.class).clone();
        orderSubEntityDaoConfig.initIdentityScope(type);

        playStatusEntityDaoConfig = daoConfigMap.get(PlayStatusEntityDao.class).clone();
        playStatusEntityDaoConfig.initIdentityScope(type);

        videoDownloadEntityDaoConfig = daoConfigMap.get(VideoDownloadEntityDao.class).clone();
        videoDownloadEntityDaoConfig.initIdentityScope(type);

        videoPlayLogEntityDaoConfig = daoConfigMap.get(VideoPlayLogEntityDao.class).clone();
        videoPlayLogEntityDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all configs are prepared, since each takes its finished
        // config; passing this ties the DAO to this session.
        answerLogEntityDao = new AnswerLogEntityDao(answerLogEntityDaoConfig, this);
        interactLogEntityDao = new InteractLogEntityDao(interactLogEntityDaoConfig, this);
        interactPhotoLogEntityDao = new InteractPhotoLogEntityDao(interactPhotoLogEntityDaoConfig, this);
        onlineLogEntityDao = new OnlineLogEntityDao(onlineLogEntityDaoConfig, this);
        orderSubEntityDao = new OrderSubEntityDao(orderSubEntityDaoConfig, this);
        playStatusEntityDao = new PlayStatusEntityDao(playStatusEntityDaoConfig, this);
        videoDownloadEntityDao = new VideoDownloadEntityDao(videoDownloadEntityDaoConfig, this);
        videoPlayLogEntityDao = new VideoPlayLogEntityDao(videoPlayLogEntityDaoConfig, this);

        // An entity class with no registerDao line here cannot be handled through the session's
        // generic calls.
        registerDao(AnswerLogEntity.class, answerLogEntityDao);
        registerDao(InteractLogEntity.class, interactLogEntityDao);
        registerDao(InteractPhotoLogEntity.class, interactPhotoLogEntityDao);
        registerDao(OnlineLogEntity.class, onlineLogEntityDao);
        registerDao(OrderSubEntity.class, orderSubEntityDao);
        registerDao(PlayStatusEntity.class, playStatusEntityDao);
        registerDao(VideoDownloadEntity.class, videoDownloadEntityDao);
        registerDao(VideoPlayLogEntity.class, videoPlayLogEntityDao);
    }

    /**
     * Drops every cached entity, so the next query reads the rows again.
     */
    public void clear() {
        // Only the caches are emptied; rows in the database are untouched, and entity objects
        // already handed out keep their current values.
        answerLogEntityDaoConfig.clearIdentityScope();
        interactLogEntityDaoConfig.clearIdentityScope();
        interactPhotoLogEntityDaoConfig.clearIdentityScope();
        onlineLogEntityDaoConfig.clearIdentityScope();
        orderSubEntityDaoConfig.clearIdentityScope();
        playStatusEntityDaoConfig.clearIdentityScope();
        videoDownloadEntityDaoConfig.clearIdentityScope();
        videoPlayLogEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor for that table.
     */
    public AnswerLogEntityDao getAnswerLogEntityDao() {
        return answerLogEntityDao;
    }

    public InteractLogEntityDao getInteractLogEntityDao() {
        return interactLogEntityDao;
    }

    public InteractPhotoLogEntityDao getInteractPhotoLogEntityDao() {
        return interactPhotoLogEntityDao;
    }

    public OnlineLogEntityDao getOnlineLogEntityDao() {
        return onlineLogEntityDao;
    }

    public OrderSubEntityDao getOrderSubEntityDao() {
        return orderSubEntityDao;
    }

    public PlayStatusEntityDao getPlayStatusEntityDao() {
        return playStatusEntityDao;
    }

    public VideoDownloadEntityDao getVideoDownloadEntityDao() {
        return videoDownloadEntityDao;
    }

    public VideoPlayLogEntityDao getVideoPlayLogEntityDao() {
        return videoPlayLogEntityDao;
    }

}
