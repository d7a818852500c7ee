// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): picks pictures through the
// system picker (ACTION_GET_CONTENT, startActivityForResult; a video for ofVideo) and turns the result into LocalMedia
// (with a compress path only when compress(true) was asked for).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Set by the last forResult: read back by obtainMultipleResult, which gets only the result Intent. */
    private static Context appContext;
    private static List<LocalMedia> preselected = new ArrayList<>();
    private static int maxSelect = Integer.MAX_VALUE;
    private static boolean compressed;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Request openGallery(int mimeType) {
        return new Request(activity, mimeType);
    }

    /** The picked pictures: those passed to selectionMedia, then the new ones, at most maxSelectNum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The list is rebuilt from the result's uris and the static state of the last forResult,
        // whereas PictureSelector reads back the selection its own picker put into the Intent.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return result;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : preselected) {
            result.add(media);
            paths.add(media.getPath());
        }
        for (Uri uri : uris) {
            String path = pathOf(uri);
            if (!paths.contains(path) && result.size() < maxSelect) {
                // With compress(true) the compress path is the picked file's own path, unlike
                // PictureSelector, which writes a compressed copy and reports that copy's path.
                result.add(new LocalMedia(path, compressed ? path : null));
                paths.add(path);
            }
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && appContext != null) {
            String[] column = {MediaStore.Images.Media.DATA};
            try (Cursor c = appContext.getContentResolver().query(uri, column, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getColumnIndex(column[0]) >= 0) {
                    String path = c.getString(c.getColumnIndex(column[0]));
                    if (path != null) {
                        return path;
                    }
                }
            } catch (RuntimeException e) {
                // No file path for this uri: its text is used.
            }
        }
        return uri.toString();
    }

    public static final class Request {
        private final Activity activity;
        private final int mimeType;
        private int maxSelectNum = 9;
        private int selectionMode = PictureConfig.MULTIPLE;
        private List<LocalMedia> selection = new ArrayList<>();
        private boolean compress;

        Request(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        /**
         * Ignored here, as are isCamera, previewImage, isZoomAnim and minimumCompressSize, which
         * in PictureSelector set the grid columns, camera entry, preview, zoom animation and
         * compression threshold.
         */
        public Request imageSpanCount(int count) {
            return this;
        }

        public Request maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        public Request selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        public Request isCamera(boolean camera) {
            return this;
        }

        public Request previewImage(boolean preview) {
            return this;
        }

        public Request isZoomAnim(boolean zoom) {
            return this;
        }

        public Request compress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Request selectionMedia(List<LocalMedia> media) {
            selection = media == null ? new ArrayList<LocalMedia>() : new ArrayList<>(media);
            return this;
        }

        public Request minimumCompressSize(int kb) {
            return this;
        }

        public void forResult(int requestCode) {
            appContext = activity.getApplicationContext();
            preselected = selection;
            maxSelect = selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
            compressed = compress;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
