package androidx.databinding;

/**
 * Generated per app by the data binding compiler: the mapper DataBindingUtil uses. It holds the app
 * module's mapper, which collects the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvibex.skrillpayments.DataBinderMapperImpl());
  }
}
