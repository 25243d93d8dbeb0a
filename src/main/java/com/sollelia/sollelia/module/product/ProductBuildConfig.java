/*
 * Holds constant build metadata for the product module: a release, non-debug build with its
 * application id and version.
 */
package com.sollelia.sollelia.module.product;

public final class ProductBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sollelia.sollelia.module.product";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "5.7.0";
}
