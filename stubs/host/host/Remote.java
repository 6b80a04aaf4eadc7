// Stand-in for the Android TV host (Robolectric is the device here): starts the app's launcher
// activity, passes remote keys and typed text to it, follows the activities it starts and finishes,
// and prints what the screen shows. The README's start and the tests drive the app through it.
package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.Settings;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

import static org.robolectric.Shadows.shadowOf;

public class Remote {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app started for other apps (no component): the device would hand them on. */
    public final List<Intent> sent = new ArrayList<>();

    public Remote() {
        // The VM is Android's: Retrofit then answers on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0de0017ee1");
        // Frames at a display's pace, one every 16 ms of the clock (Robolectric's default runs them at once,
        // so that an endless animation, the home screen's backdrop, never lets the clock move on).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowDialog.reset(); // a new session: no dialog of an earlier one counts as open
        // The device's VP8 video decoder (Robolectric's MediaCodec passes the frames on undecoded).
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.vp8.decoder")
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_VP8, 1920, 1080))
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
    }

    public Activity launch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV: remote keys, no touch
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle();
        return current();
    }

    /** Starts a screen by the intent the app builds for it (as its tile click does), then settles. */
    public Activity open(Intent intent) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        start(intent);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** A remote key by its KeyEvent name without "KEYCODE_" (DPAD_UP, BACK, 5, ...); HOME leaves the app and comes back. */
    public void key(String name) {
        // Each key is one ACTION_DOWN and one ACTION_UP with no repeat count and zero event times,
        // sent straight to the dialog or activity, so a long press or a held key never happens
        // here as it can on a device.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_HOME) { // the device's home screen, then back to the app
            stack.peek().pause().stop();
            settle();
            stack.peek().restart().resume();
            settle();
            return;
        }
        Dialog dialog = dialog();
        Activity activity = current();
        tasks();
        View focused = focus(dialog != null ? dialog.getWindow() : activity.getWindow());
        boolean handled = false;
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            handled |= dialog != null ? dialog.dispatchKeyEvent(event) : activity.dispatchKeyEvent(event);
        }
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        // What the window's input stage does with an arrow key that no view took: move the focus,
        // or give it to the window's first focusable view when nothing holds it.
        if (!handled && direction != 0 && focused == (focus(dialog != null ? dialog.getWindow() : activity.getWindow()))) {
            View next = focused != null ? focused.focusSearch(direction)
                    : FocusFinder.getInstance().findNextFocus((ViewGroup) (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(), null, direction);
            if (next != null) next.requestFocus(direction);
        }
        settle();
    }

    /** Types text into the focused field. */
    public void type(String text) {
        Dialog dialog = dialog();
        View focused = focus(dialog != null ? dialog.getWindow() : current().getWindow());
        // Text goes in with append, not through an input method or key events, so a view that
        // listens for keys or an editor action sees none, and text is dropped when the focus is
        // not an EditText.
        if (focused instanceof EditText) {
            ((EditText) focused).append(text); // typed at the end, the cursor after it
            ((EditText) focused).setSelection(((EditText) focused).length());
        }
        settle();
    }

    /** Runs the main looper along with the clock until the app has been quiet for a while. */
    public void settle() {
        long quietSince = System.currentTimeMillis(), start = quietSince;
        // an endless animation (the home's background) never goes quiet: after 5 s the screen counts as settled
        while (System.currentTimeMillis() - quietSince < 400 && System.currentTimeMillis() - start < 5000) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // a window still to be laid out (a dialog that has just shown) is still work to do
            Dialog dialog = dialog();
            busy |= current() != null && current().getWindow().getDecorView().isLayoutRequested()
                    || dialog != null && dialog.getWindow().getDecorView().isLayoutRequested();
            busy |= follow();
            if (busy) quietSince = System.currentTimeMillis();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Settles until the condition holds (a network answer can take longer than one settle); at most about a minute. */
    public boolean settleUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) settle();
        return condition.getAsBoolean();
    }

    private boolean follow() {
        boolean changed = false;
        for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
            if (c.get().isFinishing()) {
                boolean top = c == stack.peek();
                stack.remove(c);
                if (top) c.pause();
                c.stop().destroy();
                if (top && !stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> started = new ArrayDeque<>(); // Robolectric hands the newest first: start them oldest first
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) started.push(next);
        for (Intent next : started) {
            // An intent without a component is only recorded, never resolved, even one that a
            // device would resolve to one of the app's own activities.
            if (next.getComponent() == null) sent.add(next); // for another app (e.g. the package installer)
            else start(next);
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // Every started activity is pushed onto the stack; intent flags and launch modes such
            // as clear top, single top or new task are not applied as a device would apply them.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Robolectric keeps the activity's current focus apart from the views': follow the window's.
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(
                    (old, now) -> shadowOf(activity).setCurrentFocus(now));
            shadowOf(activity).setCurrentFocus(focus(activity.getWindow()));
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's task as the system reports it (ActivityManager.getAppTasks): the activities on the stack. */
    private void tasks() {
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.numActivities = stack.size();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setAppTasks(java.util.List.of(task));
    }

    private static View focus(Window window) {
        return window.getDecorView().findFocus();
    }

    public Dialog dialog() {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) latest = d;
        return latest;
    }

    /** The current activity, an open dialog, the visible texts and the focused view. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        if (activity == null) return "(the app has closed)\n";
        out.append("== ").append(activity.getClass().getSimpleName()).append(" ==\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        View focused = focus(dialog != null ? dialog.getWindow() : activity.getWindow());
        out.append("focus: ").append(describe(focused)).append('\n');
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (view instanceof EditText) out.append("[field] ").append(shown.isEmpty() ? "(" + text.getHint() + ")" : shown).append('\n');
            else if (view instanceof Button) out.append("[button] ").append(shown).append('\n');
            else if (!shown.isEmpty()) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    public static String describe(View view) {
        if (view == null) return "(none)";
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + view.getClass().getSimpleName() + text;
    }

    /** Draws the current window (or the open dialog over it) into a PNG. */
    public void png(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
