package com.melrezo.pianonotes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrezo.pianonotes.R;

/**
 * The binding of res/layout/items_whatsapp_view.xml, written by hand as data binding's compiler
 * would generate it (no such compiler runs in this build): a field for each view with an id.
 */
public class ItemsWhatsappViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView pcw;

    public ItemsWhatsappViewBinding(@NonNull View root) {
        super(root);
        ivPlay = root.findViewById(R.id.iv_play);
        pcw = root.findViewById(R.id.pcw);
    }
}
