/*
 * Access to OrderDetail rows by String id, through BaseDao without checked exceptions.
 */
package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;

import sk.renrilin.ewsmartapp.rest.model.OrderDetail;

public class OrderDetailDao extends BaseDao<OrderDetail, String> {

    public OrderDetailDao(Dao<OrderDetail, String> dao) {
        super(dao);
    }
}
