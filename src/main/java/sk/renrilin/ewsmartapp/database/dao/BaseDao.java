package sk.renrilin.ewsmartapp.database.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * RuntimeExceptionDao, so callers need not handle SQLException, plus deleteAll.
 */
public class BaseDao<T, ID> extends RuntimeExceptionDao<T, ID> {

    BaseDao(Dao<T, ID> dao) {
        super(dao);
    }

    /**
     * Deletes every row of the table.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), getDataClass());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
