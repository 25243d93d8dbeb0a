/*
 * Builds a consent row: a checkbox, a text line made of a prefix followed by tappable agreement
 * names, and an optional description line. The constructor inflates the children, reads the XML
 * attributes and restores the checkbox from SpUtil under is_check_agreements. Callers pass
 * agreements to setAgreements or its wrappers, each entry a map holding one name-to-URL pair, and
 * the text is rebuilt on every call. Tapping a name opens a page through ViewUtils with that name
 * and URL, then reports the entry's position to the optional OnUrlClickListener. SpanTouchHandler
 * switches the name's color while it is pressed.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.textview.UnderLineTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgreementsSection extends RelativeLayout {
  private final CheckBox checkBox;
  private final UnderLineTextView agreementText;
  private final TextView descText;
  /**
   * Prefix put before the names. It comes from the agreementsDesc attribute or setAgreementsDesc,
   * and the first setAgreements call fills it with R.string.agree_user_agreement if it is still
   * empty.
   */
  private String agreementsDesc;
  private boolean showUnderline;
  private boolean showCheckBox;
  OnUrlClickListener urlClickListener;
  /**
   * Set only through setAgreementsWithActivity. When it is null, a tap casts the view's Context to
   * BaseActivity, so the view must then sit in one.
   */
  BaseActivity activity;

  public AgreementsSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_agreement_section, this);
    checkBox = findViewById(R.id.cb_checkbox);
    agreementText = findViewById(R.id.tv_agreement);
    descText = findViewById(R.id.tv_agreementDesc);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AgreementsSection);
    // showUnderline and showCheckBox default to true when the attribute is absent; isBold defaults
    // to false.
    showUnderline = a.getBoolean(R.styleable.AgreementsSection_showUnderline, true);
    showCheckBox = a.getBoolean(R.styleable.AgreementsSection_showCheckBox, true);
    agreementsDesc = a.getString(R.styleable.AgreementsSection_agreementsDesc);
    if (a.getBoolean(R.styleable.AgreementsSection_isBold,false)){
      agreementText.setTypeface(Typeface.DEFAULT_BOLD);
    }
    a.recycle();
    // Posted because getHitRect only returns real bounds after layout; in the constructor the rect
    // would still be empty.
    post(this::expandCheckBoxTouchArea);
    if (showCheckBox) {
      checkBox.setVisibility(VISIBLE);
    } else {
      checkBox.setVisibility(GONE);
    }
    // Unchecked when nothing is stored. This class reads the key but does not write it.
    checkBox.setChecked(SpUtil.getDefaultBoolean("is_check_agreements", false));
  }

  /**
   * Grows the checkbox hit rectangle by 80 dp on each side and installs it as the parent's
   * TouchDelegate. Example: at density 3.0 each edge moves 240 px, so a 60x60 px box gets a
   * 540x540 px target.
   */
  private void expandCheckBoxTouchArea() {
    Rect bounds = new Rect();
    checkBox.getHitRect(bounds);
    bounds.left = (int) (bounds.left - 80 * getResources().getDisplayMetrics().density);
    bounds.top = (int) (bounds.top - 80 * getResources().getDisplayMetrics().density);
    bounds.right = (int) (bounds.right + 80 * getResources().getDisplayMetrics().density);
    bounds.bottom = (int) (bounds.bottom + 80 * getResources().getDisplayMetrics().density);
    TouchDelegate touchDelegate = new TouchDelegate(bounds, checkBox);
    // setTouchDelegate exists only on View, and getParent returns a ViewParent.
    if (View.class.isInstance(checkBox.getParent())) {
      ((View) checkBox.getParent()).setTouchDelegate(touchDelegate);
    }
  }

  /**
   * Stores the activity that later taps use, then builds the text.
   */
  public void setAgreementsWithActivity(BaseActivity activity, List<HashMap<String, String>> agreements,
      String agreementsDesc) {
    this.activity = activity;
    setAgreementsWithDesc(agreements, agreementsDesc);
  }

  /**
   * This agreementsDesc fills the separate description view, not the prefix field of the same
   * name. A null or empty value hides that view.
   */
  public void setAgreementsWithDesc(List<HashMap<String, String>> agreements, String agreementsDesc) {
    setAgreements(agreements);
    if (!TextUtils.isEmpty(agreementsDesc)) {
      descText.setVisibility(VISIBLE);
      descText.setText(agreementsDesc);
    } else {
      descText.setVisibility(GONE);
    }
  }

  /**
   * Wraps one pair in the list form that setAgreements takes. The two- and three-pair variants do
   * the same, and argument order is display order.
   */
  public void setSingleAgreement(String name, String url) {
    HashMap<String, String> agreement = new HashMap<>(1);
    agreement.put(name, url);
    List<HashMap<String, String>> tempAgreements = new ArrayList<>();
    tempAgreements.add(agreement);
    setAgreements(tempAgreements);
  }

  public void setTwoAgreements(String name1, String url1, String name2, String url2) {
    HashMap<String, String> agreement1 = new HashMap<>(1);
    HashMap<String, String> agreement2 = new HashMap<>(1);
    agreement1.put(name1, url1);
    agreement2.put(name2, url2);
    List<HashMap<String, String>> tempAgreements = new ArrayList<>();
    tempAgreements.add(agreement1);
    tempAgreements.add(agreement2);
    setAgreements(tempAgreements);
  }

  public void setThreeAgreements(String name1, String url1, String name2, String url2, String name3, String url3) {
    HashMap<String, String> agreement1 = new HashMap<>(1);
    HashMap<String, String> agreement2 = new HashMap<>(1);
    HashMap<String, String> agreement3 = new HashMap<>(1);
    agreement1.put(name1, url1);
    agreement2.put(name2, url2);
    agreement3.put(name3, url3);
    List<HashMap<String, String>> tempAgreements = new ArrayList<>();
    tempAgreements.add(agreement1);
    tempAgreements.add(agreement2);
    tempAgreements.add(agreement3);
    setAgreements(tempAgreements);
  }

  /**
   * Makes the view visible before the list is checked. A null or empty list returns there and
   * leaves the earlier text in place.
   */
  public void setAgreements(List<HashMap<String, String>> agreements) {
    setVisibility(VISIBLE);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (agreements == null || agreements.size() == 0) {
      return;
    } else {
      if (TextUtils.isEmpty(agreementsDesc)) {
        agreementsDesc = getResources().getString(R.string.agree_user_agreement);
      }
      // With showUnderline false neither setter runs, so whatever the text view already had stays.
      if (showUnderline) {
        agreementText.setShowUnderline(showUnderline);
        agreementText.setFirstCharInLine(agreementsDesc.length());
      }
      builder.append(agreementsDesc);
      for (int i = 0; i < agreements.size(); i++) {
        int index = i;
        // Reads the pair through toArray()[0], so each map should hold one pair. With more,
        // HashMap iteration order picks the pair, and an empty map throws
        // ArrayIndexOutOfBoundsException.
        String s = (String) agreements.get(i).keySet().toArray()[0];
        String s1 = (String) agreements.get(i).values().toArray()[0];
        SpannableString str = new SpannableString(s);
        // The span covers the whole name. Its arguments are the normal color, the pressed color
        // and the stored index.
        str.setSpan(new ColorClickableSpan(Color.parseColor("#FF666E7B"), Color.parseColor("#FF333B48"), 0) {
          @Override
          public void onClick(View view) {
            if (activity != null) {
              ViewUtils.toH5Activity(activity, s, s1);
            } else {
              ViewUtils.toH5Activity((BaseActivity) getContext(), s, s1);
            }
            if (urlClickListener!=null) {
              urlClickListener.click(index);
            }
          }
        }, 0, s.length(), 0);
        builder.append(str);
        // Separators go only between names. Three entries give prefix, A, separator, B, separator,
        // C.
        if (i < agreements.size() - 1) {
          builder.append("、");
        }
      }
      // The custom handler replaces plain link handling. Highlight color 0 keeps the selection
      // made while pressing from drawing a background.
      agreementText.setMovementMethod(new SpanTouchHandler());
      agreementText.setHighlightColor(0);
      agreementText.setText(builder);
    }
  }

  /**
   * Tracks one span under the finger. DOWN presses the span and selects its text, and MOVE off it
   * cancels the press. Every other action clears the state and passes the event to
   * LinkMovementMethod only if a press survived, which on UP fires onClick. It always returns
   * true, so the TextView consumes every touch.
   */
  class SpanTouchHandler extends LinkMovementMethod {
    private ColorClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        pressedSpan = findTouchedSpan(widget, buffer, event);
        if (pressedSpan != null) {
          pressedSpan.setPressed(true);
          Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
        }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        ColorClickableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
        // Moving back onto the name does not press it again, because only DOWN sets pressedSpan.
        if (pressedSpan != null && touchedSpan != pressedSpan) {
          pressedSpan.setPressed(false);
          pressedSpan = null;
          Selection.removeSelection(buffer);
        }
      } else {
        if (pressedSpan != null) {
          pressedSpan.setPressed(false);
          super.onTouchEvent(widget, buffer, event);
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
      }
      return true;
    }

    /**
     * Removes padding and adds scroll to turn the touch into layout coordinates. It then returns
     * the ColorClickableSpan at that character offset, or null.
     */
    private ColorClickableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // getOffsetForHorizontal snaps to the nearest offset even past the end of the text.
      // Comparing x with the line width rejects touches to the right of a short line.
      float lineWidth = layout.getLineWidth(layout.getLineForVertical(y));

      ColorClickableSpan[] link = buffer.getSpans(off, off, ColorClickableSpan.class);
      ColorClickableSpan touchedSpan = null;
      if (x <= lineWidth && link.length > 0) {
        // Only the first span at the offset is checked. The end bound is inclusive.
        if (isOffsetInSpan(off, buffer, link[0])) {
          touchedSpan = link[0];
        }
      }
      return touchedSpan;
    }

    private boolean isOffsetInSpan(int offset, Spannable buffer, Object span) {
      return (offset >= buffer.getSpanStart(span) && offset <= buffer.getSpanEnd(span));
    }
  }

  /**
   * Colors its text by press state and turns off the underline that ClickableSpan draws by
   * default.
   */
  abstract class ColorClickableSpan extends ClickableSpan {
    private boolean pressed;
    private int normalColor;
    private int pressedColor;
    private int index;

    public ColorClickableSpan(int color, int pressedColor, int index) {
      this.normalColor = color;
      this.pressedColor = pressedColor;
      this.index = index;
    }

    public void setPressed(boolean pressed) {
      this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(pressed ? pressedColor : normalColor);
      ds.setUnderlineText(false);
    }
  }

  /**
   * Takes effect on the next setAgreements call; text already shown is not rebuilt.
   */
  public void setAgreementsDesc(String desc) {
    agreementsDesc = desc;
  }

  public boolean isShowUnderline() {
    return showUnderline;
  }

  /**
   * Only setAgreements reads this, so it changes nothing until the next call.
   */
  public void setShowUnderline(boolean showUnderline) {
    this.showUnderline = showUnderline;
  }

  public void setChecked(boolean checked) {
    checkBox.setChecked(checked);
  }

  public boolean isChecked() {
    return checkBox.isChecked();
  }

  public CheckBox getCheckBox() {
    return checkBox;
  }

  public void setOnUrlClickListener(OnUrlClickListener urlClickListener) {
    this.urlClickListener = urlClickListener;
  }

  public interface OnUrlClickListener{
    void click(int position);
  }
}
