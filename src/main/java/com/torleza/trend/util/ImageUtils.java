/*
 * Saves bitmaps to shared storage and wraps the image intents and uri lookups an activity needs
 * around them. saveBitmap and saveBitmapNoToast keep only the last path segment of the name. On
 * API levels above Q they hand off to saveBitmapToMediaStore; otherwise they write a JPEG into a
 * folder at the root of external storage and ask the media scanner to index it. The camera, album
 * and crop helpers start activities for a result that the caller handles. getImagePath,
 * getFileFromUri, uriToFile and decodeUriAsBitmap turn the returned uris into paths, files or
 * bitmaps.
 */
package com.torleza.trend.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图相关
 */
public class ImageUtils {

    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // Keeps the last path segment: a/b/c.jpg splits into a, b and c.jpg and becomes c.jpg,
        // while a/b/ gives b, because split drops trailing empty strings.
        if (fileName.contains("/")) fileName = fileName.split("/")[fileName.split("/").length - 1];
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Android 11及以后版本
            saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            // Android 11以前版本
            File file = new File(Environment.getExternalStorageDirectory(), "POP趋势");
            if (!file.exists()) {
                // The mkdir result is ignored; if the folder cannot be made, opening the stream
                // below throws and the failure toast is shown.
                file.mkdir();
            }
            file = new File(file, fileName);
            // An existing file of the same name is never overwritten; the method stops after the
            // toast.
            if (file.exists()) {
                ToastUtil.showCenterToast(context, "该图片已经存在！");
                return;
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Quality is 80 here, against 100 on the MediaStore path, and the bytes are JPEG
                // whatever extension fileName carries.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                ToastUtil.showCenterToast(context, "图片保存成功！");

                // Asks the media scanner to index the new file so it shows up in the gallery.
                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                // Any exception ends in the failure toast and is not rethrown.
                e.printStackTrace();
                ToastUtil.showCenterToast(context, "图片保存失败！");
            }
            // Sent after the try block, so it runs on success and failure alike, for the same name
            // under a Picture folder of external storage.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Picture/" + fileName))));

        }


    }

    /**
     * Same steps as saveBitmap except that no success toast is shown; the duplicate and failure
     * toasts remain.
     */
    public static void saveBitmapNoToast(Context context, Bitmap bitmap, String fileName) {
        if (fileName.contains("/"))
            fileName = fileName.split("/")[fileName.split("/").length - 1];
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Android 11及以后版本
            saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            // Android 11以前版本
            File file = new File(Environment.getExternalStorageDirectory(), "POP趋势");
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(file, fileName);
            if (file.exists()) {
                ToastUtil.showCenterToast(context, "该图片已经存在！");
                return;
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);

                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showCenterToast(context, "图片保存失败！");
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Picture/" + fileName))));

        }


    }

    /**
     * 保存一个bitmap到Android Q以上版本
     *
     * @param context  上下文
     * @param bmp      图片资源
     * @param fileName 保存名字
     */
    public static void saveBitmapToMediaStore(Context context, Bitmap bmp, String fileName) {


        // The primary external volume, the same value as MediaStore.VOLUME_EXTERNAL_PRIMARY.
        String volumeName = "external_primary";
        Uri contentUri = MediaStore.Images.Media.getContentUri(volumeName);
        //查询是否已经存在相同图片
        boolean isHasImage = false;
        // Duplicates are detected by display name alone, with no folder in the selection.
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] selectionArgs = {fileName};
        ContentResolver cr = context.getContentResolver();
        try (Cursor query = cr.query(contentUri, null, selection, selectionArgs, null)) {
            if (query != null) {
                // The loop runs at most once, so it only checks that the cursor has at least one
                // row.
                while (query.moveToFirst()) {
                    isHasImage = true;
                    break;
                }
            }

        } catch (Exception e) {
            // A failed query is only logged and leaves isHasImage false, so the insert still goes
            // ahead.
            e.printStackTrace();
        }

        if (!isHasImage) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            Uri uri = cr.insert(contentUri, values);
            // A null uri from insert means nothing is written and no toast is shown.
            if (uri != null) {
                try (OutputStream fos = cr.openOutputStream(uri)) {
                    if (fos != null) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        ToastUtil.showCenterToast(context, "图片保存成功！");

                        getFileFromUri(context, uri);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showCenterToast(context, "图片保存失败！");
                }
            }
        } else {
            ToastUtil.showCenterToast(context, "图片已存在！");
        }

    }


    /**
     * 根据uri获取当前文件对象
     *
     * @param mContext 上下文
     * @param uri      文件uri路径
     * @return 返回file
     */
    public static File getFileFromUri(Context mContext, Uri uri) {

        // From API Q the path is read from the DATA column of the resolver; a null cursor, no row
        // or a null value leads to the null return at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 如果是Android 10及以上版本，使用另外的获取file对象方式
            Cursor cursor = null;
            try {
                cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (null != cursor && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String path = cursor.getString(index);
                    if (null != path) {
                        return new File(path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // Below Q the uri's path component is used as a file path without querying the
            // resolver.
            return new File(uri.getPath());
        }
        return null;
    }

    /**
     * 将资源图片转换Bitmap
     *
     * @param context   : context
     * @param imageResId:资源图片
     * @return Bitmap
     */
    public static Bitmap decodeResource(Context context, int imageResId) {
        // BitmapFactory returns null when the resource cannot be decoded; null options means
        // default decoding.
        return BitmapFactory.decodeResource(context.getResources(), imageResId, null);
    }

    /**
     * 将dp转换为px
     *
     * @param context 上下文
     * @param dp      需要转换的dp值
     * @return dp值所对应的px值
     */
    public static int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 is 8.25, then
        // 8.75, then 8 px; 5 dp at 1.5 is 7.5, then 8.0, then 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the camera; the photo is written to outputUri.
     */
    public static void takePhoto(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The result arrives in the activity's onActivityResult with requestCode, and the photo is
        // read from outputUri.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the picture album.
     */
    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The pick is limited to images in the external media collection; the chosen uri comes
        // back in the result intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Absolute path of a picture picked in the album; null when the provider has none.
     */
    public static String getImagePath(Context context, Uri uri) {
        // A file uri already carries the path, so the resolver is not queried.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // DATA column; an empty cursor leaves path null.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Starts the system crop on uri at aspectX:aspectY, scaled to outputX x outputY; the JPEG is
     * written to outputUri.
     */
    public static void cropImage(Activity activity, Uri uri, Uri outputUri, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is not put in the result intent; it is read
        // from outputUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The enum's toString gives the format name JPEG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * null when the uri cannot be read.
     */
    public static Bitmap decodeUriAsBitmap(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream also returns null for data it cannot decode; try-with-resources closes
            // the stream either way.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A file uri gives its own path; other uris are looked up as in getFileFromUri.
     */
    public static File uriToFile(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Below Q this also yields the raw uri path, since getFileFromUri does the same there.
        return getFileFromUri(context, uri);
    }
}
