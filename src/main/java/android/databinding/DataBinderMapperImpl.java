package android.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands layouts to the app's own mapper,
 * which in turn adds the data-binding adapters library's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gw.som.msp.DataBinderMapperImpl());
  }
}
