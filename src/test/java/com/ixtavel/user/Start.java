package com.ixtavel.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavel.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part of starting the app, no more. It starts the stand-in backend,
 * points the app's host setting at it, lets Robolectric create the Application that the manifest
 * names, launches the manifest's launcher activity and follows each activity the app itself starts,
 * printing each screen's class and visible texts and writing a PNG of it under target/start. It
 * clicks and types nothing. Run by `mvn -B test -Dtest=Start`; normal test runs leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** How long a screen is given to settle: the network answers and the delayed work runs. */
    private static final int SETTLE_STEPS = 60;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("backend.port", 0));
        System.setProperty("ixtavel.host", backend.url());
        System.setProperty("ixtavel.socket", backend.socketUrl());
        System.out.println("backend at " + backend.url() + ", socket.io at " + backend.socketUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application " + app.getClass().getName());
            device(app);
            Intent intent = launcher(app);
            File dir = new File("target/start");
            dir.mkdirs();
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle();
                report(screen, activity, dir);
                Intent next = shadowOf(activity).getNextStartedActivity();
                intent = next != null && next.getComponent() != null ? next : null;
            }
        } finally {
            backend.stop();
        }
    }

    /** The device the app runs on: installed with a signing certificate, location on. */
    public static void device(Context context) throws Exception {
        android.content.pm.PackageInfo installed = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        installed.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The manifest's MAIN/LAUNCHER activity. */
    public static Intent launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        return new Intent(main).setClassName(context, info.activityInfo.name);
    }

    /** Runs the main looper, with the clock moving, while background work (network) answers. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < SETTLE_STEPS; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void report(int screen, Activity activity, File dir) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
        png(root, new File(dir, screen + "-" + name + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println("      " + text);
            }
            png(dialog.getWindow().getDecorView(), new File(dir, screen + "-" + name + "-dialog.png"));
        }
    }

    /** The texts of the shown text views (buttons included), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void png(View view, File file) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
