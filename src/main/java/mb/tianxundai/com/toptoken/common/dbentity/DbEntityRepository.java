/*
 * Gives each DBFlow model type a repository that saves through the DbSaver registered for its
 * database helper class and deletes every row of its table; subclasses supply both classes.
 */
package mb.tianxundai.com.toptoken.common.dbentity;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import mb.tianxundai.com.toptoken.common.db.DbSaver;
import mb.tianxundai.com.toptoken.common.db.DbSaverRegistry;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * Database Helper 辅助类<br>
 */
public abstract class DbEntityRepository<Model extends BaseModel> extends BaseDbEntity {

    public void save(Model... models) {
        DbSaver saver = DbSaverRegistry.getSaver(getDbHelperClass());
        // With no saver registered for the helper class, the models are dropped after a debug log
        // and nothing is thrown.
        if (saver == null) {
            Logger.d("Database Entity Save Error, DbHelper Not Found.");

            return;
        }

        saver.save(getModelClass(), models);
    }

    /**
     * Database Helper [.class]
     */
    public abstract Class<?> getDbHelperClass();

    /**
     * Model [.class]
     */
    public abstract Class<Model> getModelClass();

    /**
     * The delete runs asynchronously, so rows may still exist when this method returns.
     */
    public void deleteAll() {
        SQLite.delete()
                .from(getModelClass())
                .async()
                .execute();
    }

}
