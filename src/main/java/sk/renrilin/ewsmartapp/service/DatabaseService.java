/*
 * Owns one DatabaseHelper built from the given Context and exposes its DAOs for account details,
 * products, orders, invoices, stores and cart items. Callers either take a DAO and work with it
 * directly or use the shortcuts here to delete one product or empty tables. close releases the
 * helper for every holder of this service.
 */
package sk.renrilin.ewsmartapp.service;

import android.content.Context;

import sk.renrilin.ewsmartapp.database.DatabaseHelper;
import sk.renrilin.ewsmartapp.database.dao.AccountDetailDao;
import sk.renrilin.ewsmartapp.database.dao.CartItemDao;
import sk.renrilin.ewsmartapp.database.dao.InvoiceDao;
import sk.renrilin.ewsmartapp.database.dao.OrderDetailDao;
import sk.renrilin.ewsmartapp.database.dao.ProductDetailDao;
import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.util.sl.IService;

/**
 * Abstraction layer of DatabaseHelper
 * Delegates methods of DatabaseHelper
 */
public class DatabaseService implements IService {

    private final DatabaseHelper mDatabaseHelper;

    public DatabaseService(Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
    }

    public void close() {
        mDatabaseHelper.close();
    }

    /**
     * Empties the six DAO tables one after another; if one deleteAll throws, the tables after it
     * keep their rows.
     */
    public void clear() {
        mDatabaseHelper.getAccountDetailDao().deleteAll();
        mDatabaseHelper.getProductDetailDao().deleteAll();
        mDatabaseHelper.getOrderDetailDao().deleteAll();
        mDatabaseHelper.getInvoiceDao().deleteAll();
        mDatabaseHelper.getStoreDao().deleteAll();
        mDatabaseHelper.getCartItemDao().deleteAll();
    }

    public ProductDetailDao getProductDetailDao() {
        return mDatabaseHelper.getProductDetailDao();
    }

    /**
     * Deletes the given entity through the product DAO, which decides how it is matched.
     */
    public void deleteProduct(ProductDetail productDetail) {
        mDatabaseHelper.getProductDetailDao().delete(productDetail);
    }

    /**
     * Empties only the product table, unlike clear, which empties all six.
     */
    public void clearProductDetailDao() {
        mDatabaseHelper.getProductDetailDao().deleteAll();
    }

    public AccountDetailDao getAccountDetailDao() {
        return mDatabaseHelper.getAccountDetailDao();
    }

    public OrderDetailDao getOrderDetailDao() {
        return mDatabaseHelper.getOrderDetailDao();
    }

    public InvoiceDao getInvoiceDao() {
        return mDatabaseHelper.getInvoiceDao();
    }

    public StoreDao getStoreDao() {
        return mDatabaseHelper.getStoreDao();
    }

    public CartItemDao getCartItemDao() {
        return mDatabaseHelper.getCartItemDao();
    }
}
