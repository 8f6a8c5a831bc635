/*
 * Converts a mixed number entered as whole part A, numerator B and denominator C into a decimal
 * shown in ansDIS, and has a clear button that resets the inputs and the answer. Each convert
 * press first raises the press counter read and written through AdManager.getInstance(), the same
 * calls fractionFragment makes, and may show an ad before any input is read.
 */
package hk.talrolor.oso.decimalandfractionconvertor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class decimalFragment extends Fragment {

    TextView inputA;
    TextView inputB;
    TextView inputC;

    TextView ansDIS;
    Context mContext;
    AdManager adManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_decimal, container, false);

        adManager = AdManager.getInstance();
        mContext = rootView.getContext();

        inputA = rootView.findViewById(R.id.inputA);
        inputB = rootView.findViewById(R.id.inputB);
        inputC = rootView.findViewById(R.id.inputC);
        ansDIS = rootView.findViewById(R.id.ansDisplay);

        Button buttonCLEAR = rootView.findViewById(R.id.button2);
        buttonCLEAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inputA.setText("");
                inputB.setText("");
                inputC.setText("");
                ansDIS.setText(mContext.getString(R.string.showANS));
            }
        });

        Button buttonCONVERTER = rootView.findViewById(R.id.button);
        buttonCONVERTER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The counter is raised before the check, so once the first-time flag is off an ad
                // shows on presses 5, 10, 15 and so on, even when the input later proves invalid.
                int count = adManager.getCount() + 1;
                adManager.setCount(count);
                if (adManager.getIsFirstTime() || count % 5 == 0) {
                    adManager.showAd();
                    adManager.setIsFirstTime(false);
                }

                String strA = inputA.getEditableText().toString();
                String strB = inputB.getEditableText().toString();
                String strC = inputC.getEditableText().toString();

                // B and C are required while A is optional, so a missing B or C stops here before
                // any parsing.
                if (strB.isEmpty() || strC.isEmpty()) {
                    ansDIS.setText(mContext.getString(R.string.enterbc));
                } else try {
                    if (strA.isEmpty()) {
                        // if Input A is Empty

                        Double dB = Double.parseDouble(strB);
                        Double dC = Double.parseDouble(strC);
                        // Without a whole part the value is just B / C, e.g. 3 and 4 give 0.75; as
                        // double division, C = 0 gives Infinity or NaN rather than throwing.
                        Double ans = dB / dC;
                        ansDIS.setText(String.valueOf(ans));
                    } else {
                        // if Input A is filled and Input B, C is filled

                        Double dA = Double.parseDouble(strA);
                        Double dB = Double.parseDouble(strB);
                        Double dC = Double.parseDouble(strC);
                        // A B/C equals (C × A + B) / C, e.g. A = 2, B = 1, C = 4 gives (8 + 1) / 4
                        // = 2.25.
                        Double ans = (dC * dA + dB) / dC;
                        ansDIS.setText(String.valueOf(ans));
                    }
                } catch (NumberFormatException e) {
                    // Any field that parseDouble rejects lands here, and the enternumbers message
                    // replaces the answer.
                    ansDIS.setText(mContext.getString(R.string.enternumbers));
                }
            }
        });

        return rootView;
    }

}
