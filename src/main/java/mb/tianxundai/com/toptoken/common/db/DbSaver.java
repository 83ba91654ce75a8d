/*
 * Saves DBFlow models for a single database inside asynchronous transactions and notifies
 * listeners registered for the model class. save filters out null models and writes the rest in
 * one saveAll call. Listeners are called from inside the same transaction once the save finishes.
 * DbManager creates one instance per database, and callers obtain it through DbSaverRegistry.
 */
package mb.tianxundai.com.toptoken.common.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据库保存
 */
@SuppressWarnings("unchecked")
public class DbSaver {

    /**
     * Listener sets keyed by model class; a class with no entry has no listeners.
     */
    private final Map<Class<?>, Set<ModelChangeListener>> listenersByModel = new HashMap<>();
    private Class<?> databaseClass;

    DbSaver(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
    }

    private <Model extends BaseModel> Set<ModelChangeListener> getListeners(Class<Model> modelClass) {
        if (listenersByModel.containsKey(modelClass)) {
            return listenersByModel.get(modelClass);
        }
        // Null means no listeners are registered, and notifyListeners checks for it.
        return null;
    }

    public <Model extends BaseModel> void save(final Class<Model> modelClass, final Model... models) {
        // A null or empty varargs array returns before any transaction starts.
        if (models == null || models.length == 0) {
            return;
        }

        // The transaction runs asynchronously, so save returns before the rows are written.
        FlowManager.getDatabase(databaseClass)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {

                        ModelAdapter<Model> adapter = FlowManager.getModelAdapter(modelClass);

                        List<Model> inserts = new ArrayList<>();

                        for (Model model : models) {
                            if (model == null) {
                                continue;
                            }
                            inserts.add(model);
                        }

                        // When every model was null, nothing is saved and no listener is notified.
                        if (inserts.size() > 0) {
                            adapter.saveAll(inserts);
                            notifyListeners(modelClass, models);
                        }

                    }
                })
                .build()
                .execute();
    }

    private final <Model extends BaseModel> void notifyListeners(Class<Model> modelClass, Model... models) {
        Set<ModelChangeListener> listeners = getListeners(modelClass);
        if (listeners != null && listeners.size() > 0) {
            for (ModelChangeListener l : listeners) {
                l.onModelsChanged(models);
            }
        }
    }

}
