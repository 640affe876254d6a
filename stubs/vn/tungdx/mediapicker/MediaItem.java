// Stand-in for the media picker library's picked item (not served by any registry).
package vn.tungdx.mediapicker;

import android.content.Context;

/** A picked picture, as the cropped file that the picker wrote. */
public class MediaItem {

    private final String mPathCropped;

    public MediaItem(String pathCropped) {
        mPathCropped = pathCropped;
    }

    /** The cropped file's path, or null when no crop was asked for. */
    public String getPathCropped(Context context) {
        return mPathCropped;
    }
}
