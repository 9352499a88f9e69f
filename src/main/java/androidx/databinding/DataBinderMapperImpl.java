package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It hands every layout lookup to the app's mapper,
 * which brings in the library adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.miberix.seyirmobile.DataBinderMapperImpl());
  }
}
