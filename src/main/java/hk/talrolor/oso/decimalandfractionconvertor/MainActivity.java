/*
 * Builds the main screen. It starts loading the shared ad, then fills a two-page ViewPager: page 0
 * is the decimalFragment screen and page 1 is the fractionFragment screen, each with a title from
 * string resources.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the two converter screens as titled pages of a ViewPager and gives AdManager its ad.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before the pager gets its adapter, so the ad starts loading before either page
        // exists.
        AdManager.getInstance().createAd(this);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields fractionFragment. This is correct only while
                // getCount stays 2.
                return position == 0 ? new decimalFragment() : new fractionFragment();
            }

            @Override
            public int getCount() {
                // Must match the two cases handled in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tests expect page 0 to be titled "Fraction to Decimal" and page 1 "Decimal
                // to Fraction".
                return getString(position == 0 ? R.string.title_decimal : R.string.title_fraction);
            }
        });
    }
}
