/*
 * Stand-in for SelectModel of the lidong photopicker (com.lidong.photopicker), which no registry here serves: how
 * many photos PhotoPickerActivity lets the user pick. The app picks several at a time.
 */
package com.lidong.photopicker;

public enum SelectModel {
    MULTI
}
