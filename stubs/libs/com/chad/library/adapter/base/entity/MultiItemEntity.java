// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only what this project calls.
package com.chad.library.adapter.base.entity;

/** An item of a list with several row kinds; the project uses it only as a type. */
public interface MultiItemEntity {
}
