package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name; it hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellenex.amazertvapp.DataBinderMapperImpl());
  }
}
