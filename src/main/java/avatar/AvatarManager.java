/*
 * Keeps the user's avatar and profile in the default SpUtils preferences: an index into five
 * built-in drawables, an optional path to a custom image file, a display name and a numeric user
 * id. saveAvatar decodes an image from a content Uri, turns it into a 512-pixel circle with
 * cropCircle, and writes it as a PNG into the app's files directory. It returns that path so the
 * caller can store it with setAvatarPath. loadAvatar reads the stored path back through
 * getAvatarPath and decodeAvatar, and gets null when no usable file exists.
 */
package avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import resources.Drawables;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import math.random.RandomBase;

import app.util.SpUtils;

import kotlin.ranges.RangesKt;

import util.io.Closeables;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarManager {
    public static final AvatarManager instance = new AvatarManager();

    /**
     * Indexes 0 to 4 map to these drawables, and every index that is read or written is clamped to
     * getLastIndex, which is 4.
     */
    private static final List<Integer> avatarResIds = CollectionsKt.listOf(
            Drawables.avatar1,
            Drawables.avatar2,
            Drawables.avatar3,
            Drawables.avatar4,
            Drawables.avatar5
    );

    private AvatarManager() {
    }

    private final Bitmap cropCircle(Bitmap bitmap) {
        // Example: an 800x600 source gives size 600, x 100 and y 0, so the centered 600x600 square
        // is cut out and then scaled to 512x512.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, size, size);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 512, 512, true);
        Bitmap output = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);

        // CLAMP tiling plus a circle of radius 256 centered at (256, 256) paints the image only
        // inside the circle, so the corners of the ARGB_8888 output stay transparent.
        BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(output);
        canvas.drawCircle(256f, 256f, 256f, paint);

        // The identity checks stop the caller's bitmap from being recycled when createBitmap or
        // createScaledBitmap hand back their argument unchanged, as with a square 512x512 source.
        if (cropped != bitmap && !cropped.isRecycled()) cropped.recycle();
        if (scaled != cropped && !scaled.isRecycled()) scaled.recycle();
        return output;
    }

    // Random numeric id with 4 to 6 digits.
    private final String generateRandomId() {
        // nextIntInRange excludes its upper bound, as the max + 1 below shows, so digits is 4, 5
        // or 6. With digits 5 the id falls between 10000 and 99999 and has no leading zero.
        int digits = RandomBase.DEFAULT.nextIntInRange(4, 7);
        int min = digits == 4 ? 1000 : digits == 5 ? 10000 : 100000;
        int max = digits == 4 ? 9999 : digits == 5 ? 99999 : 999999;
        return String.valueOf(RandomBase.DEFAULT.nextIntInRange(min, max + 1));
    }

    public final Bitmap loadAvatar() {
        return decodeAvatar(getAvatarPath());
    }

    public final Bitmap decodeAvatar(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // A blank or missing path returns null without any decoding. Decode errors, including
        // out-of-memory, are caught and also give null.
        if (StringsKt.isBlank(path)) return null;
        if (!new File(path).exists()) return null;

        Bitmap success;
        try {
            success = BitmapFactory.decodeFile(path);
        } catch (Throwable t) {
            success = null;
        }

        return success;
    }

    public final int getAvatarIndex() {
        // Example: a stored 7 reads back as 4 and a stored -2 as 0, so getAvatarResId can index
        // avatarResIds without a bounds error.
        int saved = SpUtils.getDefault().getInt("tq13_mine_avatar_index", 0);
        return RangesKt.coerceIn(saved, 0, CollectionsKt.getLastIndex(avatarResIds));
    }

    public final String getAvatarPath() {
        String saved = SpUtils.getDefault().getString("tq13_mine_avatar_path", "");
        Intrinsics.checkNotNullExpressionValue(saved, "it");
        String result = null;

        // If the file behind a stored path has been deleted, the path is reported as empty, but
        // the stale value stays stored.
        boolean valid = !StringsKt.isBlank(saved) && new File(saved).exists();
        if (valid) result = saved;

        return result != null ? result : "";
    }

    public final int getAvatarResId() {
        int index = getAvatarIndex();
        return ((Number) avatarResIds.get(index)).intValue();
    }

    public final int getAvatarResIdAt(int index) {
        int safe = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(avatarResIds));
        return ((Number) avatarResIds.get(safe)).intValue();
    }

    public final void setAvatarIndex(int index) {
        int safe = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(avatarResIds));
        SpUtils.getDefault().putInt("tq13_mine_avatar_index", safe);
    }

    public final void setAvatarPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        SpUtils.getDefault().putString("tq13_mine_avatar_path", path);
    }

    /**
     * Returns null when the Uri gives no stream, the image can't be decoded or the write fails.
     * Each call writes the same file name, replacing the previous avatar, and the method doesn't
     * store the path itself.
     */
    public final String saveAvatar(Context context, Uri uri) {
        try {
            String success;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");

            InputStream is = context.getContentResolver().openInputStream(uri);
            Bitmap source;
            if (is != null) {
                try {
                    source = BitmapFactory.decodeStream(is);
                } catch (Throwable t) {
                    Closeables.closeAndSuppress(is, t);
                    throw t;
                }
                Closeables.closeAndSuppress(is, null);
            } else {
                source = null;
            }
            if (source == null) return null;

            Bitmap cropped = cropCircle(source);
            File file = new File(context.getFilesDir(), "tq13_avatar.png");

            try {
                FileOutputStream fileOutput = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
                } catch (Throwable t) {
                    Closeables.closeAndSuppress(fileOutput, t);
                    throw t;
                }
                Closeables.closeAndSuppress(fileOutput, null);
                success = file.getAbsolutePath();
            } catch (Throwable t) {
                success = null;
            }

            String path = success;

            // Both bitmaps are recycled once written, so the returned path is the only thing the
            // caller gets back.
            if (!source.isRecycled()) source.recycle();
            if (!cropped.isRecycled()) cropped.recycle();

            return path;
        } catch (Throwable undeclared) {
            // Exceptions outside the inner catches, such as those from openInputStream, reach the
            // caller unchecked through rethrow.
            throw rethrow(undeclared);
        }
    }

    public final void setUserName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String trimmed = StringsKt.trim(name).toString();
        // A blank or whitespace-only name is replaced by the same default name that getUserName
        // falls back to.
        String safe = StringsKt.isBlank(trimmed) ? "示例用户" : trimmed;
        SpUtils.getDefault().putString("tq13_mine_user_name", safe);
    }

    public final String getUserId() {
        String saved = SpUtils.getDefault().getString("tq13_mine_user_id", "");
        Intrinsics.checkNotNullExpressionValue(saved, "saved");

        // The id is created on the first read and saved, so later calls return the same value
        // until the stored entry is cleared.
        if (!StringsKt.isBlank(saved)) {
            return saved;
        }

        String random = generateRandomId();
        SpUtils.getDefault().putString("tq13_mine_user_id", random);
        return random;
    }

    public final String getUserName() {
        // The value is trimmed on read as well, so a stored blank value also yields the default
        // name.
        String saved = SpUtils.getDefault().getString("tq13_mine_user_name", "示例用户");
        Intrinsics.checkNotNullExpressionValue(saved, "getInstance().getString(…_NAME, DEFAULT_USER_NAME)");
        String trimmed = StringsKt.trim(saved).toString();
        return !StringsKt.isBlank(trimmed) ? trimmed : "示例用户";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
