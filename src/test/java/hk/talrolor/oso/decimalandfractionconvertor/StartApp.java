/*
 * Runs the launch sequence once and prints what each screen shows instead of asserting. It builds
 * the splash screen, lets four simulated seconds pass, then builds MainActivity from the Intent
 * the splash actually sent. Each activity's view tree is walked depth-first, and every text view
 * is printed with its text and hint.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, on Robolectric, and prints what each screen shows:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Sends Log output to standard output, so lines such as "Ads" entries appear among the
        // printed screens.
        ShadowLog.stream = System.out;
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        print(Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Indents two spaces per level of nesting. Views that are neither a TextView nor a ViewGroup
     * print nothing, and their children are not reached.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            // Prints the children in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
