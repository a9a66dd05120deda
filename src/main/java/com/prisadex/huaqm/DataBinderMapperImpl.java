package com.prisadex.huaqm;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps each data-binding layout to an index. Only one layout in this module uses data binding.
   */
  private static final android.util.SparseIntArray layouts = new android.util.SparseIntArray(1);
  
  static {
    layouts.put(com.iqtti.qianming.R.layout.newapp_pop_picture, 1);
  }
  
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Dependent modules' mappers are listed so their layouts resolve too. The capacity matches the
    // two entries.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }
  
}
