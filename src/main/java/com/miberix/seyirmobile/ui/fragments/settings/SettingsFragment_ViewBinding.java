/*
 * Connects the settings screen's layout to the fragment. The constructor looks up four table rows
 * by id, stores them in the fragment's fields, and sends a click on each row to one fragment
 * method. The same views are also kept here so that unbind can later remove their listeners and
 * clear both sides. unbind can run only once.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

/**
 * target is non-null from construction until unbind, and that is how a second unbind is detected.
 */
public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from the fragment's field so unbind can still reach the view to remove its click
     * listener after that field has been cleared.
     */
    private View rowSettings1View; //Ajustes Mapas
    private View rowSettings2View; //Ajusted Flota
    private View rowSettings3View; //Ajustes Aplicación
    private View rowSettings5View; //Salír del sistema

    @UiThread
    public SettingsFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with this description if source lacks the id, so the layout must
        // define every row; castView then checks that the view is a TableRow before it is stored.
        view = Utils.findRequiredView(source, R.id.rowSettings1, "field 'rowSettings1' and method 'openSettingsMap'");
        target.rowSettings1 = Utils.castView(view, R.id.rowSettings1, "field 'rowSettings1'", TableRow.class);
        rowSettings1View = view;
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // processed, so a quick double tap calls openSettingsMap once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettingsMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.rowSettings2, "field 'rowSettings2' and method 'openSettingsFleet'");
        target.rowSettings2 = Utils.castView(view, R.id.rowSettings2, "field 'rowSettings2'", TableRow.class);
        rowSettings2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettingsFleet();
            }
        });
        view = Utils.findRequiredView(source, R.id.rowSettings3, "field 'rowSettings3' and method 'openSettingsApplication'");
        target.rowSettings3 = Utils.castView(view, R.id.rowSettings3, "field 'rowSettings3'", TableRow.class);
        rowSettings3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettingsApplication();
            }
        });
        view = Utils.findRequiredView(source, R.id.rowSettings5, "field 'rowSettings5' and method 'logoutSystem'");
        target.rowSettings5 = Utils.castView(view, R.id.rowSettings5, "field 'rowSettings5'", TableRow.class);
        rowSettings5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutSystem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call throws here instead of failing below on listener fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment fields and then each row's listener breaks the links between views
        // and fragment in both directions, so neither keeps the other alive once the view is gone.
        target.rowSettings1 = null;
        target.rowSettings2 = null;
        target.rowSettings3 = null;
        target.rowSettings5 = null;

        rowSettings1View.setOnClickListener(null);
        rowSettings1View = null;
        rowSettings2View.setOnClickListener(null);
        rowSettings2View = null;
        rowSettings3View.setOnClickListener(null);
        rowSettings3View = null;
        rowSettings5View.setOnClickListener(null);
        rowSettings5View = null;

        this.target = null;
    }
}
