/*
 * Stand-in for androidx.databinding:databinding-runtime (ObservableField), which no registry serves here:
 * a value holder that notifies its callbacks when set to another value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
