package androidx.databinding;

import android.view.View;

/**
 * The mapper the data-binding runtime looks for under this name, as the build generates it: it
 * hands every layout on to the app's own mapper.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    private final DataBinderMapper appMapper =
            new com.dalrelio.puzzlekidsgirls.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return appMapper.getDataBinder(bindingComponent, view, layoutId);
    }
}
