// Stand-in for the media picker library's gallery screen (not served by any registry): there is
// no device gallery here; it hands back one picture file, cropped as the options ask.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

/**
 * Picks the picture set with {@link #setPickedFile(File)}, or else a small picture it writes into
 * the cache folder, and answers its caller at once with RESULT_OK and that one item; a picture that
 * cannot be read or cropped answers RESULT_CANCELED.
 */
public class MediaPickerActivity extends Activity {

    private static final String EXTRA_OPTIONS = "media_options";
    private static final String EXTRA_PATHS_CROPPED = "media_paths_cropped";

    private static File sPickedFile;

    /** Opens the picker; the caller hears from it in onActivityResult with the request code. */
    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The items in a picker's answer, or null when there are none. */
    public static ArrayList<MediaItem> getMediaItemSelected(Intent data) {
        if (data == null || data.getStringArrayListExtra(EXTRA_PATHS_CROPPED) == null) {
            return null;
        }
        ArrayList<MediaItem> items = new ArrayList<MediaItem>();
        for (String cropped : data.getStringArrayListExtra(EXTRA_PATHS_CROPPED)) {
            items.add(new MediaItem(cropped));
        }
        return items;
    }

    /** The picture the picker hands back from now on; null for its own small picture. */
    public static void setPickedFile(File file) {
        sPickedFile = file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        try {
            File picked = sPickedFile != null ? sPickedFile : writeOwnPicture();
            String cropped = null;
            if (options != null && options.isCropped()) {
                cropped = crop(picked, options);
            }
            ArrayList<String> croppedPaths = new ArrayList<String>();
            croppedPaths.add(cropped);
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_PATHS_CROPPED, croppedPaths);
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Writes a small one-colour picture into the cache folder. */
    private File writeOwnPicture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0x99, 0xcc));
        File file = new File(getCacheDir(), "picked.png");
        write(bitmap, Bitmap.CompressFormat.PNG, file);
        return file;
    }

    /** Crops the picture, to a centred square where the ratio is fixed, into the options' file. */
    private String crop(File picked, MediaOptions options) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(picked.getPath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + picked);
        }
        if (options.isFixAspectRatio()) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side);
        }
        File file = options.getCroppedFile() != null ? options.getCroppedFile()
                : new File(getCacheDir(), "cropped.jpg");
        write(bitmap, Bitmap.CompressFormat.JPEG, file);
        return file.getPath();
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file)
            throws IOException {
        OutputStream stream = new FileOutputStream(file);
        try {
            bitmap.compress(format, 90, stream);
        } finally {
            stream.close();
        }
    }
}
