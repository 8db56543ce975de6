/*
 * Stand-in for the @PermissionGrant annotation of MPermission (com.zhy.m.permission), which no registry here
 * serves: marks the method to run when the permissions asked with this request code are granted. The app's
 * committed X$$PermissionProxy classes make that call.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
