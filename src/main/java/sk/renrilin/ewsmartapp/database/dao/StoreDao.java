/*
 * Access to Store rows by Integer id, through BaseDao without checked exceptions.
 */
package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;

import sk.renrilin.ewsmartapp.rest.model.Store;

public class StoreDao extends BaseDao<Store, Integer> {

    public StoreDao(Dao<Store, Integer> dao) {
        super(dao);
    }
}
