package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one added, so every layout resolves through it.
    addMapper(new cards.davno.DataBinderMapperImpl());
  }
}
