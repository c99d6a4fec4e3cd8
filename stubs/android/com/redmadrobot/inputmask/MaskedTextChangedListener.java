package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the input-mask library's MaskedTextChangedListener (on no registry here). In the
 * format, characters inside [ ] are slots (0 or 9: a digit, A or a: a letter, _ or -: a letter or
 * digit) and characters outside are literals. The typed text is rewritten to fit: characters that
 * fit no slot are dropped, literals are put in before each filled slot, and input past the last
 * slot is cut off.
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
  private final String format;
  private final EditText field;

  public MaskedTextChangedListener(String format, EditText field) {
    this.format = format;
    this.field = field;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    String masked = apply(s.toString());
    if (!masked.contentEquals(s)) {
      s.replace(0, s.length(), masked);
      field.setSelection(s.length());
    }
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      afterTextChanged(field.getText());
      field.setSelection(field.getText().length());
    }
  }

  private String apply(String text) {
    StringBuilder out = new StringBuilder();
    StringBuilder literals = new StringBuilder();
    boolean inSlot = false;
    int t = 0;
    for (int m = 0; m < format.length() && t < text.length(); m++) {
      char c = format.charAt(m);
      if (c == '[' || c == ']') {
        inSlot = c == '[';
      } else if (!inSlot) {
        literals.append(c);
        if (text.charAt(t) == c) {
          t++;
        }
      } else {
        while (t < text.length() && !fits(c, text.charAt(t))) {
          t++;
        }
        if (t < text.length()) {
          out.append(literals).append(text.charAt(t++));
          literals.setLength(0);
        }
      }
    }
    return out.toString();
  }

  private static boolean fits(char slot, char c) {
    switch (slot) {
      case '0': case '9': return Character.isDigit(c);
      case 'A': case 'a': return Character.isLetter(c);
      default: return Character.isLetterOrDigit(c);
    }
  }
}
