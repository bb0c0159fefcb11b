/*
 * Stands in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime,
 * not served here).
 */
package androidx.databinding;

import android.view.View;

/**
 * Turns an inflated layout into its binding class. The app's build provides the implementation
 * (androidx.databinding.DataBinderMapperImpl), because only it knows the app's layouts.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for the layout whose root is view, or null when layoutId is not a data-binding
     * layout of this mapper.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
