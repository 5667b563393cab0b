/*
 * Returns the DAO for the online-duration log table from the application's shared DAO session, so
 * callers reach the table through one place.
 */
package com.talrodor.anquantaida.utils;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.dao.OnlineLogEntityDao;

/**
 * 数据库表操作入口
 */
public class DaoUtils {

    /**
     * 在线时长日志表
     */
    public static OnlineLogEntityDao getOnlineLogEntityDao() {
        return App.getDaoSession().getOnlineLogEntityDao();
    }
}
