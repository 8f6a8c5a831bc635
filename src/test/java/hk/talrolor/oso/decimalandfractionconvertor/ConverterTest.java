/*
 * Drives the app on Robolectric the way a user would: type into fields, click buttons, read the
 * shown text. The decimal and fraction helpers fill the inputs, press Convert (R.id.button) and
 * return what is displayed. The ad test counts log entries tagged "Ads" to learn how many times
 * the interstitial was shown. Because AdManager is a singleton, that test resets its state first.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a freshly set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Must stay below main: field initializers run in order, and screen reads main.
     */
    private final View decimal = screen(decimalFragment.class);
    private final View fraction = screen(fractionFragment.class);

    /**
     * Searches the fragments attached after setup. If a page was never created, it throws instead
     * of returning null.
     */
    private View screen(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment.getView();
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * All three fields are set before the click, so an empty string stands for a blank field.
     */
    private String decimal(String a, String b, String c) {
        ((TextView) decimal.findViewById(R.id.inputA)).setText(a);
        ((TextView) decimal.findViewById(R.id.inputB)).setText(b);
        ((TextView) decimal.findViewById(R.id.inputC)).setText(c);
        decimal.findViewById(R.id.button).performClick();
        return text(decimal, R.id.ansDisplay);
    }

    private String fraction(String input) {
        ((TextView) fraction.findViewById(R.id.NUMinput)).setText(input);
        fraction.findViewById(R.id.button).performClick();
        return answers();
    }

    /**
     * The four fields are joined with "|". For "2.75" this gives "|2|3|4": an empty message, whole
     * part 2, numerator 3, denominator 4. For an error it gives the message followed by "|||".
     */
    private String answers() {
        return text(fraction, R.id.ansDIS) + "|" + text(fraction, R.id.ansA) + "|"
                + text(fraction, R.id.ansB) + "|" + text(fraction, R.id.ansC);
    }

    @Test
    public void splashOpensMainAfterFourSeconds() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by four seconds, so the splash screen's delayed start
        // runs within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsBothConvertersUnderTheirTitles() {
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Fraction to Decimal", pager.getAdapter().getPageTitle(0));
        assertEquals("Decimal to Fraction", pager.getAdapter().getPageTitle(1));
        // A parent of the pager shows that both page views are attached at once.
        assertEquals(pager, decimal.getParent());
        assertEquals(pager, fraction.getParent());
    }

    @Test
    public void mixedNumberToDecimal() {
        assertEquals("2.25", decimal("2", "1", "4"));
    }

    @Test
    public void decimalWithoutWholePartOrWithMissingOrInvalidFields() {
        // A blank whole part counts as 0, so 1/4 gives "0.25". A blank B or C gives enterbc
        // instead.
        assertEquals("0.25", decimal("", "1", "4"));
        assertEquals(main.getString(R.string.enterbc), decimal("2", "", "4"));
        assertEquals(main.getString(R.string.enterbc), decimal("2", "1", ""));
        assertEquals(main.getString(R.string.enternumbers), decimal("2", ".", "4"));
    }

    @Test
    public void clearDecimal() {
        decimal("2", "1", "4");
        decimal.findViewById(R.id.button2).performClick();
        assertEquals("", text(decimal, R.id.inputA) + text(decimal, R.id.inputB) + text(decimal, R.id.inputC));
        assertEquals(main.getString(R.string.showANS), text(decimal, R.id.ansDisplay));
    }

    @Test
    public void decimalToFraction() {
        // 2.75 gives whole 2 and 75/100, which reduces to 3/4.
        assertEquals("|2|3|4", fraction("2.75"));
        Spanned numerator = (Spanned) ((TextView) fraction.findViewById(R.id.ansB)).getText();
        // The numerator's first character carries an UnderlineSpan.
        assertEquals(1, numerator.getSpans(0, 1, UnderlineSpan.class).length);
    }

    @Test
    public void fractionReducesWithLeadingZerosAndRejectsEmptyWholeAndInvalidInput() {
        // 0.05 is 5/100, which reduces to 1/20. With no whole-number digits, the whole part shows
        // 0.
        assertEquals("|0|1|20", fraction("0.05"));
        assertEquals("|0|1|2", fraction(".5"));
        // A bare point and ten decimal places both give the ninedigits message.
        assertEquals(main.getString(R.string.ninedigits) + "|||", fraction("."));
        assertEquals(main.getString(R.string.ninedigits) + "|||", fraction("0.0000000001"));
        assertEquals(main.getString(R.string.enterdecimalabove) + "|||", fraction(""));
        // Input with no fractional part, with or without trailing zeros, gives noconversion.
        assertEquals(main.getString(R.string.noconversion) + "|||", fraction("3"));
        assertEquals(main.getString(R.string.noconversion) + "|||", fraction("3.00"));
    }

    @Test
    public void clearFraction() {
        fraction("2.75");
        fraction.findViewById(R.id.button2).performClick();
        assertEquals("", text(fraction, R.id.NUMinput));
        assertEquals(main.getString(R.string.showANS) + "|||", answers());
    }

    @Test
    public void adShowsOnFirstAndEveryFifthPressOfEitherConvert() {
        // Resets the shared count and flag so the expected sequence starts from a first press,
        // whatever earlier tests did.
        AdManager.getInstance().setCount(0);
        AdManager.getInstance().setIsFirstTime(true);
        ShadowLog.clear();
        int[] shown = new int[5];
        // Alternates decimal, fraction, decimal… to show that both screens feed one count. The
        // inputs stay empty, so only the presses matter.
        for (int press = 0; press < 5; press++) {
            (press % 2 == 0 ? decimal : fraction).findViewById(R.id.button).performClick();
            shown[press] = ShadowLog.getLogsForTag("Ads").size();
        }
        // The total is cumulative: an ad on press 1, none on presses 2–4, the second on press 5.
        assertEquals("[1, 1, 1, 1, 2]", Arrays.toString(shown));
    }
}
