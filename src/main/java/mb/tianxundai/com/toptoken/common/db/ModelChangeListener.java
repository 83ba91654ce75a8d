/*
 * Callback receiving the models that a DbSaver has just saved.
 */
package mb.tianxundai.com.toptoken.common.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 数据改变监听器
 */

public interface ModelChangeListener<Data extends BaseModel> {

    void onModelsChanged(Data... models);

}
