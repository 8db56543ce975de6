/*
 * Contract for a selectable list item that has a name, an id and a selected flag which callers can
 * toggle.
 */
package com.jd.jdmerchants.ui.core.rationrebate.interfaces;

public interface IRationRebateTypeItem {
  String getName();

  String getId();

  boolean isSelected();

  void setSelected(boolean selected);
}
