/*
 * Typed access to cached AccountDetail rows keyed by String, with BaseDao's unchecked calls and
 * deleteAll.
 */
package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;

import sk.renrilin.ewsmartapp.rest.model.AccountDetail;

public class AccountDetailDao extends BaseDao<AccountDetail, String> {

    public AccountDetailDao(Dao<AccountDetail, String> dao) {
        super(dao);
    }
}
