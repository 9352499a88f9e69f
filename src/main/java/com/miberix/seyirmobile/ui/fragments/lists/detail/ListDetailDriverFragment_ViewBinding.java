/*
 * Connects a ListDetailDriverFragment to its layout. The constructor finds nine text views, seven
 * contact icons and three table rows by id and writes them into the fragment's fields. Each icon
 * is stored twice, cast to ImageView in the fragment and as a plain View here. Each icon also gets
 * a debounced listener that calls the matching fragment method: the message icons call smsNo1 to
 * smsNo3, the call icons call callNo1 to callNo3, and the mail icon calls sendMail. unbind
 * reverses all of this once, and a second call throws.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miberix.seyirmobile.R;

public class ListDetailDriverFragment_ViewBinding<T extends ListDetailDriverFragment> implements Unbinder {
    /**
     * Fragment being bound. It is set to null at the end of unbind, which marks the binding as
     * spent.
     */
    protected T target;

    /**
     * Icon views kept only so unbind can remove their listeners.
     */
    private View img1messageView;
    private View img2messageView;
    private View img3messageView;

    private View img1callView;
    private View img2callView;
    private View img3callView;
    private View imgMailView;

    @UiThread
    public ListDetailDriverFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, naming the
        // field in the message. A layout mismatch therefore fails as soon as the fragment binds.
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvDriverNo = Utils.findRequiredViewAsType(source, R.id.tvDriverNo, "field 'tvDriverNo'", TextView.class);
        target.tvLicenceNo = Utils.findRequiredViewAsType(source, R.id.tvLicenceNo, "field 'tvLicenceNo'", TextView.class);
        target.tvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tvIdentityNo, "field 'tvIdentityNo'", TextView.class);
        target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tvNo1, "field 'tvNo1'", TextView.class);
        target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tvNo2, "field 'tvNo2'", TextView.class);
        target.tvNo3 = Utils.findRequiredViewAsType(source, R.id.tvNo3, "field 'tvNo3'", TextView.class);
        target.tveMail = Utils.findRequiredViewAsType(source, R.id.tveMail, "field 'tveMail'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);

        // One lookup serves both the field and the click method, so the quoted description names
        // both. castView then checks that the view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.img1message, "field 'phone1Message' and method 'smsNo1'");
        target.phone1Message = Utils.castView(view, R.id.img1message, "field 'phone1Message'", ImageView.class);
        img1messageView = view;
        // Debouncing ignores a tap that follows an earlier one too closely, so a double tap opens
        // one confirmation dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsNo1();
            }
        });

        view = Utils.findRequiredView(source, R.id.img2message, "field 'phone2Message' and method 'smsNo2'");
        target.phone2Message = Utils.castView(view, R.id.img2message, "field 'phone2Message'", ImageView.class);
        img2messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsNo2();
            }
        });

        view = Utils.findRequiredView(source, R.id.img3message, "field 'phone3Message' and method 'smsNo3'");
        target.phone3Message = Utils.castView(view, R.id.img3message, "field 'phone3Message'", ImageView.class);
        img3messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsNo3();
            }
        });

        view = Utils.findRequiredView(source, R.id.img1call, "field 'phone1Call' and method 'callNo1'");
        target.phone1Call = Utils.castView(view, R.id.img1call, "field 'phone1Call'", ImageView.class);
        img1callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callNo1();
            }
        });

        view = Utils.findRequiredView(source, R.id.img2call, "field 'phone2Call' and method 'callNo2'");
        target.phone2Call = Utils.castView(view, R.id.img2call, "field 'phone2Call'", ImageView.class);
        img2callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callNo2();
            }
        });

        view = Utils.findRequiredView(source, R.id.img3call, "field 'phone3Call' and method 'callNo3'");
        target.phone3Call = Utils.castView(view, R.id.img3call, "field 'phone3Call'", ImageView.class);
        img3callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callNo3();
            }
        });

        view = Utils.findRequiredView(source, R.id.imgMail, "field 'imgMail' and method 'sendMail'");
        target.imgMail = Utils.castView(view, R.id.imgMail, "field 'imgMail'", ImageView.class);
        imgMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMail();
            }
        });

        // Rows are bound in the constructor, before any response arrives, so setAllDatas can
        // change their visibility.
        target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", TableRow.class);
        target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", TableRow.class);
        target.r3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'r3'", TableRow.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call methods on the icon fields
        // that the first call set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvDriverName = null;
        target.tvDriverNo = null;
        target.tvLicenceNo = null;
        target.tvIdentityNo = null;
        target.tvNo1 = null;
        target.tvNo2 = null;
        target.tvNo3 = null;
        target.tveMail = null;
        target.tvAddress = null;

        // Icon fields on the fragment are cleared along with the text views, so the fragment holds
        // no view references after unbinding.
        target.phone1Message = null;
        target.phone2Message = null;
        target.phone3Message = null;

        target.phone1Call = null;
        target.phone2Call = null;
        target.phone3Call = null;
        target.imgMail = null;

        target.r1 = null;
        target.r2 = null;
        target.r3 = null;

        // Each listener is removed before its reference is dropped because the listeners capture
        // the fragment and the icon views may still be alive elsewhere.
        img1messageView.setOnClickListener(null);
        img1messageView = null;
        img2messageView.setOnClickListener(null);
        img2messageView = null;
        img3messageView.setOnClickListener(null);
        img3messageView = null;
        img1callView.setOnClickListener(null);
        img1callView = null;
        img2callView.setOnClickListener(null);
        img2callView = null;
        img3callView.setOnClickListener(null);
        img3callView = null;
        imgMailView.setOnClickListener(null);
        imgMailView = null;

        this.target = null;
    }
}
