/*
 * Exercises the edit-profile screen against the API server and checks outcomes on the screen, in
 * the server's profile read back by serverProfile, and in the user JSON kept in shared
 * preferences, read by savedUser. Every test first assigns user through loggedInUser, because
 * serverProfile builds its request from that field. Screens pass through loaded, which calls
 * replied before the screen is used. The photo tests answer the screen's started-for-result
 * intents by hand: first the picker or camera, then the crop request.
 */
package com.solvatro.mediaadvisor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Activity.EditProfile.Activity_Edit_Profile;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit profile: load, validate, update, and a new photo through the cropper. The photo test
 * runs with native graphics so that the shown picture's pixels are real.
 */
public class ProfileTest extends AppTest {

    private UserDetailsModel user;

    /**
     * Reads the profile back through the API with the current user's id and token and returns its
     * data object.
     */
    private JSONObject serverProfile() throws Exception {
        return api("GET", "user/firebase/profile/show", "user_id", String.valueOf(user.getId()),
                "auth_token", user.getAuthToken()).getJSONObject("data");
    }

    /**
     * Parses the u_details JSON from the user_details preferences with Gson, giving the user
     * record as the app last saved it.
     */
    private static UserDetailsModel savedUser() {
        return new Gson().fromJson(app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("u_details", ""),
                UserDetailsModel.class);
    }

    private static Activity_Edit_Profile loaded(Activity_Edit_Profile profile) {
        replied();
        return profile;
    }

    @Test
    public void editProfileLoadsFromTheServerAndSavesTheChanges() throws Exception {
        user = loggedInUser();
        // Seeds known profile values on the server before the screen opens, so the loaded
        // profession and gender below are predictable.
        api("POST", "user/firebase/profile/update", "user_id", String.valueOf(user.getId()), "auth_token",
                user.getAuthToken(), "fullname", "Test User", "email", "test@example.com", "dob", "1/1/1990",
                "gender", "Male", "profession", "Reporter", "qualification", "MA");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_edit_profile);
        Activity_Edit_Profile profile = loaded(next(Activity_Edit_Profile.class));
        assertEquals("Reporter", text(profile, R.id.xEtProfession));
        Spinner gender = profile.findViewById(R.id.xSpinnerGender);
        assertEquals("Male", gender.getSelectedItem());

        type(profile, R.id.xEtFullName, "Asha Rao");
        type(profile, R.id.xEtEmailAddress, "asha@example.com");
        click(profile, R.id.xIvCalender);
        // The calendar icon shows a DialogFragment. The first fragment of the support manager is
        // taken as the date dialog, and its dialog is cast to DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) profile.getSupportFragmentManager()
                .getFragments().get(0)).getDialog();
        // Months are zero-based here: 4 is May, so 20 May 1985 appears as 20/5/1985 in the
        // day/month/year field.
        picker.updateDate(1985, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20/5/1985", text(profile, R.id.xEtDOB));
        // Position 2 is saved as Female, as the server and preference checks below show; position
        // 0 fails validation in the next test.
        gender.setSelection(2);
        type(profile, R.id.xEtBio, "Covers city courts");
        click(profile, R.id.xBtnsubmit);

        waitFor("the update", () -> "Profile Updated Sucessfully".equals(toast()));
        assertEquals("Asha Rao", text(profile, R.id.xTvFullName));
        JSONObject server = serverProfile();
        assertEquals("Asha Rao", server.getString("fullname"));
        assertEquals("asha@example.com", server.getString("email"));
        assertEquals("20/5/1985", server.getString("dob"));
        assertEquals("Female", server.getString("gender"));
        assertEquals("Covers city courts", server.getString("description"));
        UserDetailsModel saved = savedUser();
        assertEquals("Asha Rao", saved.getFullname());
        assertEquals("20/5/1985", saved.getDob());
        assertEquals("Female", saved.getGender());
    }

    @Test
    public void invalidFieldsAreRefusedOneAtATime() throws Exception {
        user = loggedInUser();
        Activity_Edit_Profile profile = loaded(start(Activity_Edit_Profile.class));
        EditText name = profile.findViewById(R.id.xEtFullName);
        EditText email = profile.findViewById(R.id.xEtEmailAddress);
        EditText dob = profile.findViewById(R.id.xEtDOB);

        // Each step fixes the previous field and breaks the next one, so every submit is refused
        // by the rule under test. The sequence is an empty name, a 2-letter name below the
        // 3-letter minimum, an email with no dot after the at sign, an empty date, and then no
        // gender.
        name.setText("");
        click(profile, R.id.xBtnsubmit);
        assertEquals("Enter user name", name.getError().toString());
        name.setText("Al");
        click(profile, R.id.xBtnsubmit);
        assertEquals("Full Name should be atleast 3 charactors", name.getError().toString());
        name.setText("Asha");
        email.setText("asha@example");
        click(profile, R.id.xBtnsubmit);
        assertEquals("Enter valid email!", email.getError().toString());
        email.setText("asha@example.com");
        dob.setText("");
        click(profile, R.id.xBtnsubmit);
        assertEquals("Enter DOB", dob.getError().toString());
        dob.setText("2/3/1990");
        ((Spinner) profile.findViewById(R.id.xSpinnerGender)).setSelection(0);
        click(profile, R.id.xBtnsubmit);
        assertEquals("Please Select Gender", toast());

        assertEquals("Test User", serverProfile().getString("fullname"));
        assertEquals("1/1/1990", serverProfile().getString("dob"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoGoesThroughTheCropperAndTheServersUrlIsShown() throws Exception {
        user = loggedInUser();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity_Edit_Profile profile = loaded(start(Activity_Edit_Profile.class));
        click(profile, R.id.xIvEditImage);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the chooser list picks an existing image; the started intent is checked to
        // be ACTION_PICK below.
        choose.getListView().performItemClick(null, 1, 1);

        File photo = new File(app().getCacheDir(), "photo.png");
        // The image is 60 by 40 and filled with 0xff0000, which is pure red, so the picture shown
        // after the upload can be recognised by its colour.
        BufferedImage red = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                red.setRGB(x, y, 0xff0000);
            }
        }
        ImageIO.write(red, "png", photo);
        ShadowActivity shadow = shadowOf(profile);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // Runs the real cropper on the screen's crop intent. setup takes it through create, start
        // and resume, by which time it must have set an OK result.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        waitFor("the upload", () -> "Profile picture updated".equals(toast()));
        String url = serverProfile().getString("image");
        assertTrue(url, url.startsWith("http"));
        assertEquals(url, savedUser().getImage());
        ImageView image = profile.findViewById(R.id.xIvUserImage);
        // Passes once the image view holds a bitmap whose centre pixel is near red, as judged by
        // isRed.
        waitFor("the uploaded (red) picture to show", () -> image.getDrawable() instanceof BitmapDrawable
                && isRed(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void errorStatusesFromTheHostLeaveTheScreenUsable() throws Exception {
        user = loggedInUser();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        apiAnswersNotFound();
        Activity_Edit_Profile profile = loaded(start(Activity_Edit_Profile.class));
        assertEquals("Test User", text(profile, R.id.xEtFullName));
        click(profile, R.id.xBtnsubmit);
        replied();

        click(profile, R.id.xIvEditImage);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File photo = new File(app().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowActivity shadow = shadowOf(profile);
        // The first answer goes to the picker. The second goes to the next started-for-result
        // intent and gives it the raw file Uri in place of a cropper result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        replied();
        assertEquals("Test User", savedUser().getFullname());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedGoesToTheCropper() throws Exception {
        user = loggedInUser();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE so that the package manager resolves the
        // camera intent the screen builds.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<Activity_Edit_Profile> screen = Robolectric.buildActivity(Activity_Edit_Profile.class).setup();
        click(loaded(screen.get()), R.id.xIvEditImage);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent capture = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // recreate destroys this screen and builds a new instance, as on a configuration change;
        // the camera result then goes to that new instance.
        Activity_Edit_Profile again = loaded(screen.recreate().get());
        // The data is null, as it is from a camera that wrote to EXTRA_OUTPUT, so the new screen
        // must still know the output file.
        shadowOf(again).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        // The crop request points at a file with the same name as the capture output, so the
        // output location survived recreation.
        assertEquals(output.getLastPathSegment(), crop.getData().getLastPathSegment());
    }

    private static boolean isRed(Bitmap bitmap) {
        // Samples the centre pixel; for a bitmap of the original 60 by 40 size that is (30, 20).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Uses bounds instead of an exact 0xff0000 match, so a slightly altered red still passes.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }
}
