package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;

import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

public class CartItemDao extends BaseDao<CartItem, Integer> {

    public CartItemDao(Dao<CartItem, Integer> dao) {
        super(dao);
    }

    /**
     * The cart line of this product, matched by sapId, or null when the cart has none. A product
     * without a sapId matches no line.
     */
    public CartItem queryForProduct(ProductDetail product) {
        if (product.getSapId() == null) {
            return null;
        }
        try {
            return queryBuilder().where()
                    .eq(CartItem.COLUMN_SAP_ID, new SelectArg(product.getSapId()))
                    .queryForFirst();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
