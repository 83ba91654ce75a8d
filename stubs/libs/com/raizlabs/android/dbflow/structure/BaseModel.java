// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base of table models; the table is the one whose adapter is registered for the model's class.
 * Holds no fields, so it adds nothing to a subclass's serialized or JSON form.
 */
public class BaseModel {

    /**
     * Updates the row with this model's primary key, or inserts one when none exists.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }

}
