/*
 * Drives the profile screen's avatar jobs end to end under Robolectric. Each test starts a screen,
 * taps through the avatar dialog and starts the screen requested with Screens.start. It then hands
 * that screen's result back to the profile with receiveResult and checks the next request.
 * nextForResult checks request codes 21 for the camera, 108 for the gallery and 69 for the crop.
 * Cameras are faked with ShadowCamera entries, and the gallery with MediaStoreStandIn registered
 * under the media store authority. Source images are small PNGs written to the cache dir.
 */
package com.tx.yyyc.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.widget.GridView;
import android.widget.ImageView;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.isseiaoki.simplecropview.CropImageView;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.CameraActivity;
import com.tx.yyyc.activity.ClipActivity;
import com.tx.yyyc.activity.ImageCropActivity;
import com.tx.yyyc.activity.TakePictureActivity;
import com.tx.yyyc.activity.UserInfoModifyActivity;
import com.tx.yyyc.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs: take a photo, pick one from the gallery, crop it (all from the profile's avatar dialog), clip a head picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @Test
    public void takePhoto() throws Exception {
        // Both cameras are registered before the screen starts. The front switch later expects the
        // camera with id 1.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        UserInfoModifyActivity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class));
        Intent request = chooseAvatar(profile, R.id.tv_choose_camera, 21);
        CameraActivity screen = Screens.start(request);

        // The camera is read from the screen's field named "camera" by reflection, so that name
        // must match CameraActivity's field.
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        // A preview must already be running once the screen has been set up and idled.
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(800, camera.getParameters().getPictureSize().width);

        // the header's lightning icon cycles torch, auto, off
        ImageView flash = screen.findViewById(R.id.iv_header_close);
        String[] modes = {Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_OFF};
        int[] icons = {R.mipmap.icon_lightning, R.mipmap.icon_lightning_auto, R.mipmap.icon_lightning_off};
        // The icon starts with no mode picked, so the first click gives torch, the second auto and
        // the third off. Modes and icons are checked in step by index.
        for (int i = 0; i < 3; i++) {
            click(flash);
            assertEquals(modes[i], camera.getParameters().getFlashMode());
            assertEquals(icons[i], shadowOf(flash.getDrawable()).getCreatedFromResId());
        }

        // the front camera has no flash
        click(screen.findViewById(R.id.camera_frontback));
        // Switching cameras opens id 1, the front camera added above.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(flash);
        // On the front camera the flash click only shows a toast asking for lighting from the
        // background.
        assertEquals(screen.getString(R.string.s_switch_background_lighting), ShadowToast.getTextOfLatestToast());

        // The shutter returns RESULT_OK with IMG_PATH naming a non-empty file.
        click(screen.findViewById(R.id.iv_camera));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("IMG_PATH");
        assertTrue(new File(path).length() > 0);

        // the profile sends the shot on to be cropped
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The profile forwards the same path as extraPath in a crop request with code 69.
        assertEquals(path, nextForResult(profile, 69).getStringExtra("extraPath"));
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void cameraInUseKeepsTheScreenUp() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        UserInfoModifyActivity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class));
        CameraActivity screen = Screens.start(chooseAvatar(profile, R.id.tv_choose_camera, 21));
        SurfaceView surface = screen.findViewById(R.id.surfaceView);
        // surfaceChanged is called by hand because no real surface is created in the test, and
        // this drives the code path that needs the camera.
        screen.surfaceChanged(surface.getHolder(), 0, 320, 480);
        click(screen.findViewById(R.id.iv_header_close));
        click(screen.findViewById(R.id.iv_camera));
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickFromGallery() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        String[] paths = {image("a.png"), image("b.png"), image("c.png")};
        for (String path : paths) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, path);
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        UserInfoModifyActivity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class));
        Intent request = chooseAvatar(profile, R.id.tv_choose_photo, 108);
        TakePictureActivity screen = Screens.start(request);

        GridView grid = screen.findViewById(R.id.gridView_take_pic);
        // The adapter count and the laid-out children are both 3, one cell per inserted row.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, grid.getChildCount());
        // The cell at position 1 must return the second path, b.png, as an ImageItem.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ImageItem item = (ImageItem) shadowOf(screen).getResultIntent().getSerializableExtra("imageItem");
        assertEquals(paths[1], item.imagePath);
    }

    @Test
    public void cropThePickedImage() throws Exception {
        String source = image("pick.png");
        // a crop left with back keeps the avatar as it was
        UserInfoModifyActivity left = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class));
        // A crop cancelled with back leaves the profile's avatar unchanged. Tapping 完成 then stores
        // nothing under "avatar".
        Intent cancelled = pickForCrop(left, source);
        shadowOf(left).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        click(left.findViewById(R.id.tv_header_right));
        assertNull(PreferenceUtils.getInstance().getString("avatar"));
        // a picture that can't be opened closes the crop with no result
        ImageCropActivity unreadable = Screens.start(pickForCrop(Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class)), new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath()));
        click(unreadable.findViewById(R.id.layout_header_right));
        assertTrue(unreadable.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());

        UserInfoModifyActivity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class));
        Intent request = pickForCrop(profile, source);
        ImageCropActivity screen = Screens.start(request);

        CropImageView crop = screen.findViewById(R.id.cropImageView);
        // The crop view must hold the decoded source before confirming.
        assertNotNull(crop.getDrawable());
        click(screen.findViewById(R.id.layout_header_right));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The crop result names its file under outputPath, and that file must not be empty.
        String output = shadowOf(screen).getResultIntent().getStringExtra("outputPath");
        assertTrue(new File(output).length() > 0);

        // back on the profile, "完成" stores the cropped avatar
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Only 完成 stores the avatar, as a non-empty file whose path starts with the files dir's
        // "avatar" path.
        click(profile.findViewById(R.id.tv_header_right));
        String avatar = PreferenceUtils.getInstance().getString("avatar");
        assertTrue(avatar.startsWith(new File(profile.getFilesDir(), "avatar").getPath()) && new File(avatar).length() > 0);
    }

    @Test
    public void clipHeadPicture() throws Exception {
        // ClipActivity takes the source under headPath and returns the clipped bitmap as bytes
        // under "bitmap".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipActivity.class).putExtra("headPath", image("head.png"));
        ClipActivity screen = Screens.start(intent);
        click(screen.findViewById(R.id.tv_header_right));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getByteArrayExtra("bitmap").length > 0);
    }

    /**
     * Registers camera info for one id with its facing and sensor orientation, for the screen to
     * find.
     */
    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    // Taps the avatar row, then the dialog's option; the screen that option starts for result.
    private static Intent chooseAvatar(Activity profile, int optionId, int requestCode) {
        // The dialog's option view is clicked directly, with no idle between the taps. The started
        // request is read at once.
        click(profile.findViewById(R.id.layout_choose_avatar));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        return nextForResult(profile, requestCode);
    }

    // Picks that image in the gallery the profile opens; the crop screen it starts then.
    private static Intent pickForCrop(Activity profile, String path) {
        // Goes through the gallery request (108) but feeds back the given path instead of picking
        // from a grid. Any path is accepted, even one for a missing file.
        Intent pick = chooseAvatar(profile, R.id.tv_choose_photo, 108);
        ImageItem item = new ImageItem();
        item.imagePath = path;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imageItem", item));
        // A picked image leads the profile to request a crop with code 69.
        return nextForResult(profile, 69);
    }

    private static Intent nextForResult(Activity activity, int requestCode) {
        // Takes the most recently started for-result intent off the activity's queue. A second
        // call returns an earlier one.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private static void click(android.view.View view) {
        // Each tap is followed by 100 ms of looper time, so posted work and network replies land
        // before the next assertion.
        view.performClick();
        Screens.idle(100);
    }

    private static String image(String name) throws Exception {
        // Writes a 200x150 ARGB PNG at quality 100 into the cache dir under that name and returns
        // its path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** A camera another app holds: it can't be opened. */
    @Implements(Camera.class)
    public static class CameraInUse extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Fails for every camera id, as when another app holds the camera.
            throw new RuntimeException("camera in use");
        }
    }

    /** The phone's media store: the image rows put in, answered in that order. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Rows are kept in insert order. A row's _ID is its 1-based position.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends in the row count, so the third insert gives .../3.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored: every row is returned, in insert
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                Object[] values = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _ID is filled from the row's position. Any other column comes from the row's
                    // values, and is null where the row lacks it.
                    values[c] = MediaStore.Images.Media._ID.equals(projection[c]) ? i + 1 : rows.get(i).get(projection[c]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The gallery job only inserts and queries, so type, delete and update do nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
