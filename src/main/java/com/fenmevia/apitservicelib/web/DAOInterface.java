/*
 * Declares raw-query operations on a named table through a DaoSession: a batch run, a select
 * returning text, and an update.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.inform.db.DaoSession;

public interface DAOInterface {
    void multiOperation(DaoSession daoSession, String tabletName, String queryText);
    String selectOperation(DaoSession session,String tableName, String queryText);
    void updateOperation(DaoSession daoSession,String tableName, String queryText);
}
