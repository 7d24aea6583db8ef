// Stand-in for the Meiqia SDK's bundled PhotoView: an ImageView that a PhotoViewAttacher makes zoomable.
package com.meiqia.meiqiasdk.third.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        // No attacher is made here, unlike the real PhotoView; zooming needs a separate
        // PhotoViewAttacher.
        super(context);
    }
}
