// Stand-in for com.androidadvance.topsnackbar.TSnackbar (TSnackbar library): a message bar with an
// optional icon and action, added at the top of the nearest FrameLayout or CoordinatorLayout around
// the given view and removed after its duration.
package com.androidadvance.topsnackbar;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;
    private final Button actionView;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(parent.getContext());
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findSuitableParent(view), text, duration);
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        View current = view;
        // This stops at the nearest FrameLayout; the library keeps climbing past a FrameLayout
        // that is not the window content and takes a CoordinatorLayout or the content frame.
        while (!(current instanceof FrameLayout) && !(current instanceof CoordinatorLayout)) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
            if (current == null) {
                throw new IllegalArgumentException("No FrameLayout or CoordinatorLayout around the given view");
            }
        }
        return (ViewGroup) current;
    }

    public TSnackbar setText(int resId) {
        textView.setText(resId);
        return this;
    }

    public TSnackbar setAction(int resId, View.OnClickListener listener) {
        actionView.setText(resId);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public TSnackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /** Shows the drawable left of the text, sizeDp square. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable icon = ContextCompat.getDrawable(view.getContext(), drawableRes);
        int size = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        ViewGroup.LayoutParams params;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            coordinatorParams.gravity = Gravity.TOP;
            params = coordinatorParams;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        }
        // The bar is added at once with no slide-in and no queue, so two bars can show together,
        // unlike the library, which shows one at a time.
        parent.addView(view, params);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
