/*
 * Drives the app end to end inside one Robolectric test method. The launcher activity is found
 * through the package manager instead of being named. The consent dialog and the welcome pager are
 * worked through their views, and the activity the last page starts is built by hand from the
 * recorded intent. Time passes only through idle, which advances the main looper while the real
 * clock runs, so work finishing on other threads can deliver its results.
 */
package com.talrodor.anquantaida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the backend stand-in and the launcher activity under Robolectric, then goes on as a
 * first-time user: accepts the privacy consent dialog, pages through the welcome pages, taps the last
 * page's button and opens HomeActivity. Prints the dialog's and the home screen's view trees and writes
 * the home screen's PNG. Run with: mvn -q test -Dtest=RunApp (-Drun.seconds=N, -Drun.png=path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The same query a launcher makes; setPackage keeps the matches to this app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        // When there are several launcher entries, the first one returned is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity intro = Robolectric.buildActivity(cls, launch.setClassName(app, name)).setup().get();
        // Lets posted work run before the dialog is looked up.
        idle(0.5);

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent == null || !consent.isShowing()) throw new AssertionError("no privacy consent dialog");
        System.out.println("---- privacy consent dialog ----");
        dump(consent.getWindow().getDecorView(), "");
        // Fails with NullPointerException if the dialog has no tv_tongyi view.
        click(consent.findViewById(R.id.tv_tongyi), "accept");

        ViewPager pager = intro.findViewById(R.id.vp);
        // Each page is selected with smooth scrolling, then idled so the scroll settles before the
        // next one.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("welcome page " + (i + 1) + "/" + pager.getAdapter().getCount());
            pager.setCurrentItem(i, true);
            idle(0.5);
        }
        // The cast needs the pager's adapter to be a FragmentPagerAdapter; otherwise it throws
        // ClassCastException.
        Fragment last = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        click(last.getView().findViewById(R.id.btn_start), "last welcome page's button");

        // Robolectric only records started activities; this takes the intent off the queue, and
        // the next activity is built from it below.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) throw new AssertionError("the welcome pages opened nothing");
        System.out.println("Opening " + next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(nextCls, next).setup().get();
        // run.seconds, default 2, is how long the home screen gets to load before it is captured.
        idle(Double.parseDouble(System.getProperty("run.seconds", "2")));

        View decor = home.getWindow().getDecorView();
        System.out.println("---- " + nextCls.getSimpleName() + " view tree ----");
        dump(decor, "");
        // run.png defaults to target/screen.png; its directory must already exist, because
        // FileOutputStream does not create it.
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        // A zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png.getAbsolutePath());
    }

    /**
     * Prints the label when the target is a TextView, then idles 0.3 s so the click's effects can
     * run.
     */
    private static void click(View v, String what) {
        System.out.println("tap " + what + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        v.performClick();
        idle(0.3);
    }

    /**
     * Each pass advances the looper clock by 50 ms and sleeps 20 ms of real time. Looper time
     * therefore runs at most 2.5 times faster than the wall clock, while background threads keep
     * running.
     */
    private static void idle(double seconds) {
        long until = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Prints one line per view, indented two spaces per level, with its position relative to its
     * parent and its size.
     */
    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids not defined in resources, such as generated ones, make getResourceEntryName
                // throw, so the raw id is printed in hex instead.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            // The hint is printed only when the text is empty.
            if (t.length() == 0 && t.getHint() != null) line.append(" hint \"").append(t.getHint()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
