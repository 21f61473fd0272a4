/*
 * Opens the app's SQLite file through ORMLite, creating a table for each model class in TABLES on
 * first open and rebuilding them when DATABASE_VERSION rises above the version stored in the file.
 * Callers get a table's access object through the typed getters, each of which fetches ORMLite's
 * Dao for the model class through dao() and wraps it in the matching BaseDao subclass.
 */
package sk.renrilin.ewsmartapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import sk.renrilin.ewsmartapp.database.dao.AccountDetailDao;
import sk.renrilin.ewsmartapp.database.dao.CartItemDao;
import sk.renrilin.ewsmartapp.database.dao.InvoiceDao;
import sk.renrilin.ewsmartapp.database.dao.OrderDetailDao;
import sk.renrilin.ewsmartapp.database.dao.ProductDetailDao;
import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.Invoice;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;

/**
 * ORMLite helper for the local cache and the cart. SQL errors are rethrown unchecked.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * File name in the app's database directory; changing it opens a new empty database and leaves
     * the old file behind.
     */
    private static final String DATABASE_NAME = "smartapp.db";
    /**
     * Compared with the version stored in the file; a higher value makes the next open run
     * onUpgrade with the old and new numbers.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * onCreate and onUpgrade both iterate this array, so a model class left out of it gets no
     * table.
     */
    private static final Class<?>[] TABLES = {AccountDetail.class, ProductDetail.class,
            OrderDetail.class, Invoice.class, Store.class, CartItem.class};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // Skips a table that already exists instead of failing, e.g. when onCreate runs
                // again after the drops.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // A failure stops the loop; tables created before it remain.
            throw new RuntimeException(e);
        }
    }

    /**
     * Every table is dropped and created again, so an upgrade loses the stored data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // true ignores errors, so a missing table does not keep the others from being
                // dropped.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Recreation runs only after every drop went through; an exception above skips it.
        onCreate(database, connectionSource);
    }

    /**
     * Bridges ORMLite's checked getDao to the getters below, which then need no throws clause.
     */
    private <T, ID> Dao<T, ID> dao(Class<T> dataClass) {
        try {
            return getDao(dataClass);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public ProductDetailDao getProductDetailDao() {
        // Each call wraps the dao in a new ProductDetailDao, so callers may keep one or ask again.
        return new ProductDetailDao(dao(ProductDetail.class));
    }

    public AccountDetailDao getAccountDetailDao() {
        return new AccountDetailDao(dao(AccountDetail.class));
    }

    public OrderDetailDao getOrderDetailDao() {
        return new OrderDetailDao(dao(OrderDetail.class));
    }

    public InvoiceDao getInvoiceDao() {
        return new InvoiceDao(dao(Invoice.class));
    }

    public StoreDao getStoreDao() {
        return new StoreDao(dao(Store.class));
    }

    public CartItemDao getCartItemDao() {
        return new CartItemDao(dao(CartItem.class));
    }
}
