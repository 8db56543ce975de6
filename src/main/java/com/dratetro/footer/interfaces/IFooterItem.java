/*
 * One footer option; SpinnerLinearFooter flips setSelected on each click, so the clicked one ends
 * up the only marked one.
 */
package com.dratetro.footer.interfaces;

/**
 * One option of a footer list: an id sent to the server, the name shown, and whether it is the
 * chosen one.
 */
public interface IFooterItem {

    String getTitleId();

    String getTitleName();

    boolean isSelected();

    void setSelected(boolean selected);
}
