package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates. Each lookup is handed on to this app's
 * DataBinderMapperImpl, which is made on first use.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;
    private DataBinderMapper mapper;

    private DataBinderMapper mapper() {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl();
        }
        return mapper;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return mapper().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return mapper().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return mapper().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }
}
