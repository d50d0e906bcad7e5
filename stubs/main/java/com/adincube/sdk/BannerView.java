/*
 * Stand-in for the AdinCube SDK's banner view, which no registry serves: an empty view that takes
 * the banner's place in the layout.
 */
package com.adincube.sdk;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
    }
}
