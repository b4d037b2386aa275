package com.dalvetix.empartner.utils;

/**
 * Implemented by the activity that hosts the navigation drawer, so that its fragments can lock
 * the drawer and hide the bottom navigation (false) or restore both (true).
 */
public interface DrawerLocker {
    void setNavigationVisibility(boolean isEnabled);
}
