/*
 * Stand-in for PermissionProxy of MPermission (com.zhy.m.permission), which no registry here serves: implemented
 * by the committed X$$PermissionProxy class of each target X, which calls X's @PermissionGrant / @PermissionDenied
 * method for a request code.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    /**
     * @return true if the target explains this request before the system asks (see rationale)
     */
    boolean needShowRationale(int requestCode);

    void rationale(T source, int requestCode);
}
