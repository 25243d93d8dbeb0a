/*
 * Gathers the app's binding mappers into one merged mapper. Each module's generated mapper class
 * is registered by its fully qualified name, so no module class is referenced at compile time.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's mapper, which brings in every module's mapper through its
 * collectDependencies. The modules' mappers are named too, so that a build without one of them still binds
 * the layouts of the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it; every mapper is
   * registered here, before any lookup.
   */
  DataBinderMapperImpl() {
    addMapper("com.sollelia.sollelia.DataBinderMapperImpl");
    addMapper("androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.home.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.explore.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.pay.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.product.DataBinderMapperImpl");
    addMapper("com.sollelia.sollelia.module.user.DataBinderMapperImpl");
  }
}
