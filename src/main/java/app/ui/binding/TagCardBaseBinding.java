/*
 * Abstract binding base for a tag card; its constructor takes the tag TextView but stores no field
 * for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TagCardBaseBinding extends ViewDataBinding {


    public TagCardBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView tag) {
        super(bindingComponent, root, localFieldCount);
    }
}
