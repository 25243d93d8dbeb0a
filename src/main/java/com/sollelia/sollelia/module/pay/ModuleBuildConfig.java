/*
 * Holds this module's package name and release build settings as fixed constants that other code
 * reads but never changes.
 */
package com.sollelia.sollelia.module.pay;

public final class ModuleBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.sollelia.sollelia.module.pay";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "5.7.0";
}
