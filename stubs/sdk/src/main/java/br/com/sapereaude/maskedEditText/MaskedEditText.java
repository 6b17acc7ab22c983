// Stand-in for the MaskedEditText widget (not served), with only the members the app calls: the digits typed are
// laid into the mask's '#' places as the user types (mask "+7 (###) ###-##-##": 701 becomes "+7 (701"); the other
// characters of the mask are shown as they are.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private boolean formatting;

    /**
     * This stub reads no mask from the layout's attributes and always uses '#' as the placeholder;
     * the library also takes the mask and its placeholder character from XML.
     */
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        format(getText());
    }

    private void format(Editable text) {
        if (mask == null || text == null || formatting) return;
        String typed = text.toString();
        int firstSlot = mask.indexOf('#');
        String prefix = firstSlot < 0 ? mask : mask.substring(0, firstSlot);
        if (typed.startsWith(prefix)) typed = typed.substring(prefix.length());
        String digits = typed.replaceAll("\\D", "");
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            out.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        if (out.toString().equals(text.toString())) return;
        formatting = true;
        text.replace(0, text.length(), out);
        formatting = false;
    }
}
