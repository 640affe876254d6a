// Stand-in for the media picker library's options (not served by any registry).
package vn.tungdx.mediapicker;

import java.io.File;
import java.io.Serializable;

/** How the picker hands back a picture: cropped or not, to a fixed (square) ratio, into which file. */
public class MediaOptions implements Serializable {

    private final boolean mIsCropped;
    private final boolean mFixAspectRatio;
    private final File mCroppedFile;

    private MediaOptions(Builder builder) {
        mIsCropped = builder.mIsCropped;
        mFixAspectRatio = builder.mFixAspectRatio;
        mCroppedFile = builder.mCroppedFile;
    }

    public boolean isCropped() {
        return mIsCropped;
    }

    public boolean isFixAspectRatio() {
        return mFixAspectRatio;
    }

    public File getCroppedFile() {
        return mCroppedFile;
    }

    public static class Builder {
        private boolean mIsCropped;
        private boolean mFixAspectRatio;
        private File mCroppedFile;

        public Builder setIsCropped(boolean isCropped) {
            mIsCropped = isCropped;
            return this;
        }

        public Builder setFixAspectRatio(boolean fixAspectRatio) {
            mFixAspectRatio = fixAspectRatio;
            return this;
        }

        public Builder setCroppedFile(File croppedFile) {
            mCroppedFile = croppedFile;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
