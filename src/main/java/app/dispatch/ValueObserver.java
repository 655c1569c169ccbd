/*
 * Shows each event value as a toast on the held fragment. An Integer is treated as a string
 * resource id, and any other value is shown as its toString text.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

public final class ValueObserver implements Observer<Object> {
    public final BaseBindingFragment $this_observeValue;

    public ValueObserver(BaseBindingFragment fragment) {
        super();
        $this_observeValue = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        BaseBindingFragment this$0 = $this_observeValue;
        if (it instanceof Integer) {
            this$0.showToastResource(((Number)it).intValue());
        } else {
            this$0.showToast(it.toString());
        }
    }
}
