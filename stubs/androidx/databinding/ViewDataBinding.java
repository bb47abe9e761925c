package androidx.databinding;

import android.view.View;

/**
 * Stand-in for data binding's runtime class, which no registry here serves: a binding holds the
 * root view of its layout.
 */
public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
