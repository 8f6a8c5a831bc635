/*
 * Turns a decimal typed into NUMinput into a whole number plus a reduced fraction: ansA shows the
 * whole part, ansB an underlined numerator and ansC the denominator, while ansDIS holds status
 * messages. The fraction puts the digits after the decimal point over the matching power of ten,
 * then reduces it. Convert presses run the same ad-counting step as decimalFragment before the
 * input is read, and the clear button resets the input and all outputs.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class fractionFragment extends Fragment {

    TextView NUMinput;
    TextView ansDIS;
    TextView ansA;
    TextView ansB;
    TextView ansC;
    Context mContext;
    AdManager adManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fraction, container, false);

        adManager = AdManager.getInstance();
        mContext = rootView.getContext();

        NUMinput = rootView.findViewById(R.id.NUMinput);
        ansDIS = rootView.findViewById(R.id.ansDIS);
        ansA = rootView.findViewById(R.id.ansA);
        ansB = rootView.findViewById(R.id.ansB);
        ansC = rootView.findViewById(R.id.ansC);

        Button buttonCLEAR = rootView.findViewById(R.id.button2);
        buttonCLEAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NUMinput.setText("");
                ansDIS.setText(mContext.getString(R.string.showANS));
                ansA.setText("");
                ansB.setText("");
                ansC.setText("");
            }
        });

        Button buttonCONVERTER = rootView.findViewById(R.id.button);
        buttonCONVERTER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int count = adManager.getCount() + 1;
                adManager.setCount(count);
                if (adManager.getIsFirstTime() || count % 5 == 0) {
                    adManager.showAd();
                    adManager.setIsFirstTime(false);
                }

                // Earlier results are wiped first so that a message set below never sits beside a
                // stale fraction.
                ansDIS.setText("");
                ansA.setText("");
                ansB.setText("");
                ansC.setText("");
                String strNUMinput = NUMinput.getEditableText().toString();

                if (strNUMinput.isEmpty()) {
                    ansDIS.setText(mContext.getString(R.string.enterdecimalabove));
                } else try {


                    // throws if the input is not a valid number
                    Double.parseDouble(strNUMinput);

                    String[] ary = strNUMinput.split("\\."); // split at the decimal point, ary[0] is the whole number part

                    // Integer.parseInt throws on an empty whole part, so the empty whole part of
                    // input such as ".5", which parseDouble accepts, is taken as zero.
                    int intWholeANS = ary[0].isEmpty() ? 0 : Integer.parseInt(ary[0]);

                    // Whole numbers need no fraction: "3" and "3." both split to one element,
                    // since split drops trailing empty strings, and "3.00" has a decimal part that
                    // parses to zero.
                    if (ary.length == 1 || Integer.parseInt(ary[1]) == 0) {

                        ansDIS.setText(mContext.getString(R.string.noconversion));

                    } else if (ary[1].length() > 9) {
                        // The limit is nine digits because the denominator 10^length must fit in
                        // an int; ten digits would need 10^10, which is beyond Integer.MAX_VALUE.
                        ansDIS.setText(mContext.getString(R.string.ninedigits));
                    } else {

                            // The denominator comes from the digit count of the string, not of the
                            // parsed number, so leading zeros count: "0.05" gives 5 over 100.
                            int deciLengthANS = ary[1].length();
                            int deciNum = Integer.parseInt(ary[1]);

                            int ansDenominator = (int) Math.pow(10, deciLengthANS);

                            int ansNumerator = deciNum;

                            // reduce the fraction by common divisors, largest first
                            for (int i = deciNum; i > 1; i--) {
                                // Counting down from the numerator, the first i that divides both
                                // is their greatest common divisor, and after dividing by it no
                                // later i divides both. For example, 75/100 is divided by 25 to
                                // give 3/4, so "2.75" shows 2 and 3/4.
                                if (ansNumerator % i == 0 && ansDenominator % i == 0) {
                                    ansNumerator = ansNumerator / i;
                                    ansDenominator = ansDenominator / i;
                                }
                            }

                            String strANSNumerator = Integer.toString(ansNumerator);
                            SpannableString spanString = new SpannableString(strANSNumerator);
                            // Underlining the numerator makes it read as sitting over a fraction
                            // bar, with the denominator in ansC below it.
                            spanString.setSpan(new UnderlineSpan(), 0, strANSNumerator.length(), 0);

                            ansA.setText(String.valueOf(intWholeANS));
                            ansB.setText(spanString);
                            ansC.setText(String.valueOf(ansDenominator));
                            ansDIS.setText("");

                    }


                } catch (NumberFormatException e) {
                    // Every NumberFormatException lands here and shows the ninedigits message.
                    // This covers a non-number, an exponent such as "1.5e3" whose decimal part
                    // "5e3" parseInt rejects, and a whole part beyond int range.
                    ansDIS.setText(mContext.getString(R.string.ninedigits));
                }
            }
        });

        return rootView;
    }

}
