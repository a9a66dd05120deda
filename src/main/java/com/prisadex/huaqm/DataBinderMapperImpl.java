/*
 * Maps one layout, newapp_pop_picture, to its generated binding class and leaves every other
 * layout to the two dependency mappers returned by collectDependencies.
 */
package com.prisadex.huaqm;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps a layout resource id to an internal index; 1 marks newapp_pop_picture, and
   * SparseIntArray.get returns 0 for an unknown id.
   */
  private static final android.util.SparseIntArray layouts = new android.util.SparseIntArray(1);
  
  static {
    layouts.put(com.iqtti.qianming.R.layout.newapp_pop_picture, 1);
  }
  
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Both the layout id and the root view's tag must match; any other tag, including a null one,
    // yields null.
    if (layouts.get(layoutId) == 1 && "layout/newapp_pop_picture_0".equals(view.getTag())) {
      return new com.prisadex.huaqm.databinding.NewappPopPictureBinding(component, view);
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from tag to layout id; an unknown tag gives 0.
    return "layout/newapp_pop_picture_0".equals(tag) ? com.iqtti.qianming.R.layout.newapp_pop_picture : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }
  
}
