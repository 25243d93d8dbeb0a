package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's mapper, which brings in every module's mapper through its
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sollelia.sollelia.DataBinderMapperImpl());
  }
}
