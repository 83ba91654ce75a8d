/*
 * Base for DBFlow models that are also Serializable and diffable for UI lists, with a null-safe
 * equals helper where equals(null, null) is true.
 */
package mb.tianxundai.com.toptoken.common.mvp.model;

import java.io.Serializable;

import mb.tianxundai.com.toptoken.common.utils.DiffUiDataCallback;

public abstract class BaseDbModel<Model>
        extends com.raizlabs.android.dbflow.structure.BaseModel
        implements Serializable, DiffUiDataCallback.UiDiffable<Model> {

    protected boolean equals(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

}
