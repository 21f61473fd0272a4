/*
 * Access to ProductDetail rows by String id, through BaseDao, with unchecked exceptions and
 * deleteAll.
 */
package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

public class ProductDetailDao extends BaseDao<ProductDetail, String> {

    public ProductDetailDao(Dao<ProductDetail, String> dao) {
        super(dao);
    }
}
