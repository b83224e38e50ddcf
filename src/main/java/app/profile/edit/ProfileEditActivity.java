/*
 * Lets the user edit their nickname and avatar, using the shared AvatarManager instance as the
 * store. initViews reads the stored avatar index and path, registers the image-picker result
 * callback, wires the click handlers and shows the current name, id and avatar. Tapping the title
 * or the avatar opens the picker, and a successful pick updates avatarPath and the preview. The
 * save handler writes the trimmed name, the index and any non-blank avatarPath back, then closes
 * the screen.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import avatar.AvatarManager;
import app.base.BaseBindingActivity;
import com.gyf.immersionbar.ImmersionBar;
import ui.forms.FormBinding;
import kotlin.text.StringsKt;
import statusbar.StatusBarHelper;
import toast.Toaster;

/**
 * 编辑个人资料：昵称与头像。
 *
 * 依赖：
 * - `AvatarManager`：读取与保存 userName 与 avatarPath/avatarIndex；
 * - Activity Result API：从系统文档选择器拿到用户选择的图片 Uri。
 */
public final class ProfileEditActivity extends BaseBindingActivity<FormBinding> {
    /**
     * Read once from AvatarManager and never changed here; it picks the built-in avatar whenever
     * no bitmap can be shown.
     */
    private int currentAvatarIndex;
    /**
     * Starts as the stored path and is replaced only when saveAvatar returns a non-null path, so a
     * failed pick keeps the previous avatar.
     */
    private String avatarPath = "";

    /**
     * Assigned in initViews before any click listener that launches it is attached.
     */
    private ActivityResultLauncher<Intent> avatarPicker;

    @Override
    protected FormBinding createBinding() {
        return FormBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // 沉浸式状态栏。
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor("#D9E9BB").init();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());

        AvatarManager avatarManager = AvatarManager.instance;
        currentAvatarIndex = avatarManager.getAvatarIndex();
        avatarPath = avatarManager.getAvatarPath();

        // 处理头像选择结果：保存所选图片并刷新预览。
        avatarPicker = registerActivityCallback((ActivityResult result) -> {
            // A cancelled pick or an empty result leaves avatarPath and the preview unchanged.
            if (result.getResultCode() != Activity.RESULT_OK) return;
            Intent data = result.getData();
            if (data == null) return;

            Uri uri = data.getData();
            if (uri != null) {
                // A null return means the image could not be stored; only a toast is shown and
                // avatarPath is kept.
                String path = avatarManager.saveAvatar(this, uri);
                if (path == null) {
                    Toaster.Logger.show("\u5934\u50cf\u56fe\u7247\u5904\u7406\u5931\u8d25");
                } else {
                    avatarPath = path;
                    refreshAvatarPreview();
                    Toaster.Logger.show("\u5df2\u9009\u62e9\u5934\u50cf");
                }
            }
        });

        // Closes the screen without writing anything back.
        getBinding().rightIcon.setOnClickListener(view -> finish());
        getBinding().titleText.setOnClickListener(view -> openAvatarPicker());
        getBinding().leftIcon.setOnClickListener(view -> openAvatarPicker());
        getBinding().labelText.setOnClickListener(view -> saveProfile());

        // 预填入当前昵称，并把光标放在末尾方便编辑。
        getBinding().inputField.setText(avatarManager.getUserName());
        // Puts the cursor after the last character, so a name of "Amy" gives position 3; null text
        // gives 0.
        getBinding().inputField.setSelection(getBinding().inputField.getText() == null ? 0 : getBinding().inputField.getText().length());

        // 展示用户 id，并标注不可更改。
        getBinding().footerText.setText(AvatarManager.instance.getUserId() + "\uff08\u4e0d\u53ef\u66f4\u6539\uff09");

        // Shows the stored avatar before the user picks anything.
        refreshAvatarPreview();
    }

    private void openAvatarPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // setType allows any image type, and this extra narrows the choice to JPEG, PNG and WebP.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
        try {
            avatarPicker.launch(intent);
        } catch (ActivityNotFoundException ignored) {
            Toaster.Logger.show("\u65e0\u6cd5\u6253\u5f00\u56fe\u7247\u9009\u62e9\u5668");
        }
    }

    private void refreshAvatarPreview() {
        AvatarManager avatarManager = AvatarManager.instance;
        Bitmap bitmap = avatarManager.decodeAvatar(avatarPath);
        // Falls back to the built-in avatar at currentAvatarIndex when no usable bitmap is returned.
        if (bitmap == null || bitmap.isRecycled()) {
            getBinding().leftIcon.setImageResource(avatarManager.getAvatarResIdAt(currentAvatarIndex));
            return;
        }
        getBinding().leftIcon.setImageBitmap(bitmap);
    }

    private void saveProfile() {
        String name = null;
        Editable text = getBinding().inputField.getText();
        if (text != null) {
            // Leading and trailing whitespace is dropped, so "  Amy " is saved as "Amy".
            name = StringsKt.trim(text.toString()).toString();
        }

        // 昵称不能为空白。
        if(StringsKt.isBlank(name == null ? "" : name)) {
            // Null or blank input shows a toast and returns, so nothing is saved and the screen
            // stays open.
            Toaster.Logger.show("\u8bf7\u8f93\u5165\u6635\u79f0");
            return;
        }

        // 写回 AvatarManager；未选择头像图片时保留原路径。
        AvatarManager instance = AvatarManager.instance;
        instance.setUserName(name);
        // This screen never changes currentAvatarIndex, so the stored index is written back as it was
        // read.
        instance.setAvatarIndex(currentAvatarIndex);
        if(!StringsKt.isBlank(avatarPath)) {
            instance.setAvatarPath(avatarPath);
        }
        // The screen closes only after every value has been written.
        Toaster.Logger.show("\u5df2\u4fdd\u5b58\u8d44\u6599");
        finish();
    }
}
