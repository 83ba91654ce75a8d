/*
 * Base for the DBFlow repositories here; it reports TopDatabase as the helper class, so
 * subclasses' models are bound to that database.
 */
package mb.tianxundai.com.toptoken.android.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import mb.tianxundai.com.toptoken.android.db.TopDatabase;
import mb.tianxundai.com.toptoken.common.dbentity.DbEntityRepository;

public abstract class BaseDbRepository<Model extends BaseModel> extends DbEntityRepository<Model> {

    @Override
    public Class<?> getDbHelperClass() {
        return TopDatabase.class;
    }

}
