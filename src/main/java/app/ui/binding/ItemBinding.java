/*
 * Abstract binding that exposes a name TextView and an ImageButton as final public fields. The
 * constructor forwards the standard component, root and field count to ViewDataBinding and then
 * stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageButton utilButton;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView nameText, ImageButton utilButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.utilButton = utilButton;
    }
}
