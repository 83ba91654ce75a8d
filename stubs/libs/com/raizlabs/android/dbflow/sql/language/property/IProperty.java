// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table (the element type of ModelAdapter.getAllColumnProperties()).
 */
public interface IProperty {
}
