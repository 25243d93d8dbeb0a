/*
 * Keeps the phone-call permission name as one shared constant.
 */
package com.sollelia.sollelia.module.lib.core.common;

/**
 * Permissions asked for together.
 */
public class PermissionGroups {
    public static final String CALL_PHONE_PERMISSIONS = "android.permission.CALL_PHONE";
}
