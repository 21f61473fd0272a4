/*
 * Inflates the action row layout into this LinearLayout and lets callers set only its title text;
 * the icon comes from the inflated layout.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.databinding.ViewActionItemBinding;

/**
 * One product action row: an icon and the action name.
 */
public class ActionItemView extends LinearLayout {

  private ViewActionItemBinding binding;

  public ActionItemView(Context context) {
    super(context);
    init();
  }

  public ActionItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ActionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Every constructor calls this, so the binding exists before setText; inflating with
   * attachToRoot true makes the layout's views children of this view.
   */
  private void init() {
    binding = ViewActionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  public void setText(String text) {
    binding.productActionTitle.setText(text);
  }
}
