/*
 * Tests the profile edit screen from end to end. An empty nickname must be refused, an avatar is
 * picked through the document picker, and a trimmed name is then saved to the shared
 * AvatarManager. The user id is read before the screen opens and checked after the save, so the
 * test shows that editing leaves it unchanged.
 */
package app.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.R;
import avatar.AvatarManager;

/**
 * Native graphics make Bitmap compress and decode work on real pixels, so the avatar size checked
 * at the end is meaningful.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditActivityTest {
    @Test
    public void savesNameAndPickedAvatarAndKeepsTheUserId() {
        String userId = AvatarManager.instance.getUserId();
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals(userId + "（不可更改）", ((TextView) activity.findViewById(R.id.formFooter)).getText().toString());
        EditText name = activity.findViewById(R.id.formInput);
        // A name made only of spaces counts as empty, so the save is refused and the screen stays
        // open.
        name.setText("  ");
        activity.findViewById(R.id.formLabel).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The picked image: an 80x60 PNG behind a content URI.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picked image is 80x60, but the saved avatar is 512x512, so saving scales the image
        // to a fixed square whatever the source size.
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test.images/photo.png");
        // Makes the content resolver return these PNG bytes for the URI, which stands in for a
        // file from the picker.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        activity.findViewById(R.id.leftIcon).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Delivers the picker's result to the activity with the image URI as the intent's data.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("已选择头像", ShadowToast.getTextOfLatestToast());

        // The padded name is saved as 小明, so the name is trimmed before it is stored.
        name.setText(" 小明 ");
        activity.findViewById(R.id.formLabel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("小明", AvatarManager.instance.getUserName());
        assertEquals(userId, AvatarManager.instance.getUserId());
        Bitmap avatar = AvatarManager.instance.loadAvatar();
        assertEquals(512, avatar.getWidth());
        assertEquals(512, avatar.getHeight());
    }
}
