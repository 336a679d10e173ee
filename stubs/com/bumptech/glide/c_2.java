package com.bumptech.glide;

import android.view.View;

/** Stand-in alias: view binding's findChildViewById under the shrinker's name. */
public final class c_2 {

    public static View o(View root, int id) {
        return root.findViewById(id);
    }
}
