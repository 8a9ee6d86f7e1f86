/*
 * Builds one greenDAO session over a database by giving it its own copy of each DAO config, with
 * an identity scope of the requested type, and then creating and registering the three DAOs.
 * Callers reach the DAOs through the getters, and clear() empties the cached entities of all
 * three.
 */
package com.fenlera.xiaolai.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig companyBeanDaoConfig;
    private final DaoConfig positionBeanDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final CompanyBeanDao companyBeanDao;
    private final PositionBeanDao positionBeanDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope stays separate from other sessions built
        // from the same config map; each config is initialized before the DAOs below are built
        // with it.
        companyBeanDaoConfig = daoConfigMap.get(CompanyBeanDao.class).clone();
        companyBeanDaoConfig.initIdentityScope(type);

        positionBeanDaoConfig = daoConfigMap.get(PositionBeanDao.class).clone();
        positionBeanDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        companyBeanDao = new CompanyBeanDao(companyBeanDaoConfig, this);
        positionBeanDao = new PositionBeanDao(positionBeanDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's entity-based
        // methods can find the right one.
        registerDao(CompanyBean.class, companyBeanDao);
        registerDao(PositionBean.class, positionBeanDao);
        registerDao(UserEntity.class, userEntityDao);
    }
    
    /**
     * After this, loads go to the database instead of returning previously cached objects.
     */
    public void clear() {
        companyBeanDaoConfig.clearIdentityScope();
        positionBeanDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public CompanyBeanDao getCompanyBeanDao() {
        return companyBeanDao;
    }

    public PositionBeanDao getPositionBeanDao() {
        return positionBeanDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
