package app.ui.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.viewmodel.WallpaperViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * Activity base with a bound layout and a view model. The view model class is the second type
 * argument of the subclass's superclass.
 */
public abstract class BaseActivity2<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseActivity {
    public T dataBinding;
    public V viewModel;

    public T getDataBinding() {
        return dataBinding;
    }

    public V getViewModel() {
        return viewModel;
    }

    public abstract int getLayoutId();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.setLifecycleOwner(this);
        ParameterizedType superType = (ParameterizedType) getClass().getGenericSuperclass();
        viewModel = new ViewModelProvider(this).get((Class<V>) superType.getActualTypeArguments()[1]);
    }
}
