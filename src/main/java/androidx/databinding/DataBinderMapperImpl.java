package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, as the data-binding compiler would generate it: it hands
 * on to the app's mapper, and MergedDataBinderMapper adds the mappers that one collects as
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.valdenex.tradeae.DataBinderMapperImpl());
  }
}
