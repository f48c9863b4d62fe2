package com.tech.sharInstitute;

/**
 * Asks the host to check or request a permission.
 */
public interface IsPermissionTrue {
    void goforPermission(boolean isPermission);
}
