package androidx.databinding;

/**
 * The app's top mapper, which DataBindingUtil builds: it merges the app module's mapper and,
 * through its dependencies, the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralrotia.orange.DataBinderMapperImpl());
  }
}
