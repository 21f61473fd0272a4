/*
 * Access to Invoice rows by String id, through BaseDao without checked exceptions.
 */
package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;

import sk.renrilin.ewsmartapp.rest.model.Invoice;

public class InvoiceDao extends BaseDao<Invoice, String> {

    public InvoiceDao(Dao<Invoice, String> dao) {
        super(dao);
    }
}
