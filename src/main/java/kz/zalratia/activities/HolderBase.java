/*
 * Base for list row holders that keeps the adapter which created the row.
 */
package kz.zalratia.activities;

public abstract class HolderBase {
  final ListBaseAdapter adapter;

  protected HolderBase(ListBaseAdapter adapter) {
    this.adapter = adapter;
  }
}
