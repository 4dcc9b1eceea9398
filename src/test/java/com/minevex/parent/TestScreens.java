package com.minevex.parent;

import static com.minevex.parent.Touch.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.app.ParentsApplication;

import driver.Gallery;

import net.belrobex.library.activity.SelectImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Ways into screens that several tests take: the main screen's mine tab, and pictures picked from the gallery. */
public final class TestScreens {
    private TestScreens() {
    }

    /** The main screen, once it has the user's info, showing its last tab (个人中心). */
    public static MainActivity mineTab() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the user info, which the mine tab needs.
        TestBackend.await(() -> ParentsApplication.getInstance().getUserInfoEntity() != null);
        // Index 3 is the last tab.
        showTab(main, 3);
        return main;
    }

    /** Taps tab N of the main screen's tab bar. */
    public static void showTab(MainActivity main, int tab) {
        GridView tabs = main.findViewById(R.id.tabBar);
        // The child index stands for the position here, which holds only while every tab is on
        // screen.
        tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts that many pictures (each of its own width) into the phone's gallery, with storage access granted. */
    public static void gallery(int pictures) throws IOException {
        // Granted before the gallery is filled, so the picker can read it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery gallery = Gallery.install();
        for (int i = 0; i < pictures; i++) {
            File picture = File.createTempFile("picture", ".png");
            // Widths of 64 + i tell the pictures apart; the third one is 66 by 48.
            ImageIO.write(new BufferedImage(64 + i, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
            gallery.add(picture);
        }
    }

    /** Taps add, then "相册" in the ShowPhotoDialog, and taps those rows of the picker that opens. */
    public static SelectImageActivity pick(Activity screen, View add, int... rows) {
        click(add);
        // The latest dialog must be the one that tapping add just opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto));
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        GridView grid = picker.findViewById(R.id.selectImg);
        // As in showTab, a row's child index equals its position only while the row is on screen.
        for (int row : rows) grid.performItemClick(grid.getChildAt(row), row, row);
        return picker;
    }
}
