/*
 * Connects the service-flow fragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view in source by resource id and stores it in the matching fragment
 * field. It then attaches debounced click listeners that pass each tap to the fragment's
 * onViewClicked or onMenuViewClicked. Views that get a listener are also kept in this object's own
 * fields so unbind can detach them later. unbind undoes everything: it clears the fragment fields,
 * then removes every listener, and it may run only once.
 */
package com.ixtavel.user.ui.fragment.service_flow;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceFlowFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private ServiceFlowFragment target;
    /**
     * These fields keep each clickable view only so unbind can remove its listener; chat and the
     * last five menu views have no fragment field at all and would otherwise be unreachable.
     */
    private View purpleLineButtonView;
    private View sosView;
    private View contractView;
    private View sharedRideView;
    private View callView;
    private View accountView;
    private View paymentMethodView;
    private View openOptionsButtonView;
    private View closeOptionsButtonView;
    private View menuShareRideView;
    private View menuChangeOriginView;
    private View menuOtherView;
    private View chatView;
    private View menuChangeDestinationView;
    private View menuFaqView;
    private View menuClientServiceView;
    private View menuBackView;
    private View menuCancelView;

    /**
     * Must run on the UI thread after source is inflated, because every lookup is required. A
     * missing id throws, and the description string names what was being bound in that error, for
     * example "field 'sos' and method 'onViewClicked'".
     */
    @UiThread
    public ServiceFlowFragment_ViewBinding(final ServiceFlowFragment fragment, View source) {
        this.target = fragment;
        // findRequiredViewAsType also casts to the given class, so a layout that uses another
        // widget type under this id throws here instead of failing later.
        fragment.sosLayout = Utils.findRequiredViewAsType(source, R.id.sos_layout, "field 'sosLayout'", LinearLayout.class);
        // Looked up untyped first so the same View can be cast into the fragment field, saved for
        // unbind and given the listener; the local view is reused for every clickable below.
        View view = Utils.findRequiredView(source, R.id.purple_line_button, "field 'purpleLineButton' and method 'onViewClicked'");
        fragment.purpleLineButton = Utils.castView(view, R.id.purple_line_button, "field 'purpleLineButton'", ImageView.class);
        this.purpleLineButtonView = view;
        // The debouncing listener ignores further clicks, on this or any other such listener,
        // until the main thread has moved past the current one, so a fast double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler is shared by many views, so it receives the tapped view itself; here
                // that is the purple_line_button ImageView.
                fragment.onViewClicked(p0);
            }
        });
        fragment.bottomServiceFlowLayout = Utils.findRequiredViewAsType(source, R.id.bottom_service_flow_layout, "field 'bottomServiceFlowLayout'", LinearLayout.class);
        fragment.beforetripTitleLayout = Utils.findRequiredViewAsType(source, R.id.beforetrip_title_layout, "field 'beforetripTitleLayout'", RelativeLayout.class);
        fragment.ontripTitleLayout = Utils.findRequiredViewAsType(source, R.id.ontrip_title_layout, "field 'ontripTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sos, "field 'sos' and method 'onViewClicked'");
        fragment.sos = Utils.castView(view, R.id.sos, "field 'sos'", TextView.class);
        this.sosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // Display-only views get a field but no listener, so unbind only has to null the field for
        // them.
        fragment.otpCardview = Utils.findRequiredViewAsType(source, R.id.otp_cardview, "field 'otpCardview'", CardView.class);
        fragment.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'onViewClicked'");
        fragment.contract = Utils.castView(view, R.id.contract, "field 'contract'", TextView.class);
        this.contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        fragment.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
        fragment.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        fragment.tripStatus = Utils.findRequiredViewAsType(source, R.id.trip_status, "field 'tripStatus'", TextView.class);
        fragment.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        // The id share_ride feeds a field named sharedRide, and the error text uses the field
        // name, so a missing id reports sharedRide.
        view = Utils.findRequiredView(source, R.id.share_ride, "field 'sharedRide' and method 'onViewClicked'");
        fragment.sharedRide = Utils.castView(view, R.id.share_ride, "field 'sharedRide'", Button.class);
        this.sharedRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
        fragment.serviceTypeName = Utils.findRequiredViewAsType(source, R.id.service_type_name, "field 'serviceTypeName'", TextView.class);
        fragment.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'serviceNumber'", TextView.class);
        fragment.serviceModel = Utils.findRequiredViewAsType(source, R.id.service_model, "field 'serviceModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        fragment.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
        this.callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.mallFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout_mall, "field 'mallFramelayout'", FrameLayout.class);
        fragment.mallTextview = Utils.findRequiredViewAsType(source, R.id.mall_name_textview, "field 'mallTextview'", TextView.class);
        // Here too the id lblgeo and the field lblgeo_value differ, so search by field name when
        // tracing a lookup error.
        fragment.lblgeo_value = Utils.findRequiredViewAsType(source, R.id.lblgeo, "field 'lblgeo_value'", TextView.class);
        fragment.time_and_distance_text = Utils.findRequiredViewAsType(source, R.id.time_and_distance_text, "field 'time_and_distance_text'", TextView.class);
        fragment.bottomShareLayout = Utils.findRequiredViewAsType(source, R.id.bottom_share_layout, "field 'bottomShareLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.account_textview, "field 'accountTextview' and method 'onViewClicked'");
        fragment.accountTextview = Utils.castView(view, R.id.account_textview, "field 'accountTextview'", TextView.class);
        this.accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paymentmethod_imageview, "field 'paymentMethodImageview' and method 'onViewClicked'");
        fragment.paymentMethodImageview = Utils.castView(view, R.id.paymentmethod_imageview, "field 'paymentMethodImageview'", ImageView.class);
        this.paymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // chatLayout and the two menu containers are taken as plain View with no cast, so any
        // widget type under these ids is accepted.
        fragment.chatLayout = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'");
        fragment.notReadedChatsTextview = Utils.findRequiredViewAsType(source, R.id.not_readed_chats_textview, "field 'notReadedChatsTextview'", TextView.class);
        fragment.mainMenuContainer = Utils.findRequiredView(source, R.id.main_menu_container, "field 'mainMenuContainer'");
        fragment.secondaryMenuContainer = Utils.findRequiredView(source, R.id.secondary_menu_container, "field 'secondaryMenuContainer'");
        // From here the menu views pass taps to onMenuViewClicked instead of onViewClicked; the
        // open and close buttons are stored as plain View, not cast.
        view = Utils.findRequiredView(source, R.id.open_options_button, "field 'openOptionsButton' and method 'onMenuViewClicked'");
        fragment.openOptionsButton = view;
        this.openOptionsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_options_button, "field 'closeOptionsButton' and method 'onMenuViewClicked'");
        fragment.closeOptionsButton = view;
        this.closeOptionsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_share_ride, "field 'menuShareRide' and method 'onMenuViewClicked'");
        fragment.menuShareRide = view;
        this.menuShareRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_change_origin, "field 'menuChangeOrigin' and method 'onMenuViewClicked'");
        fragment.menuChangeOrigin = view;
        this.menuChangeOriginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_other, "field 'menuOther' and method 'onMenuViewClicked'");
        fragment.menuOther = view;
        this.menuOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        // These lookups bind only a method, so the fragment gets no field and this object's view
        // field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.chat, "method 'onViewClicked'");
        this.chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_change_destination, "method 'onMenuViewClicked'");
        this.menuChangeDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_faq, "method 'onMenuViewClicked'");
        this.menuFaqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_client_service, "method 'onMenuViewClicked'");
        this.menuClientServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_back, "method 'onMenuViewClicked'");
        this.menuBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_cancel, "method 'onMenuViewClicked'");
        this.menuCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onMenuViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFlowFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        fragment.sosLayout = null;
        fragment.purpleLineButton = null;
        fragment.bottomServiceFlowLayout = null;
        fragment.beforetripTitleLayout = null;
        fragment.ontripTitleLayout = null;
        fragment.sos = null;
        fragment.otpCardview = null;
        fragment.otp = null;
        fragment.contract = null;
        fragment.avatar = null;
        fragment.firstName = null;
        fragment.status = null;
        fragment.tripStatus = null;
        fragment.rating = null;
        fragment.sharedRide = null;
        fragment.carImage = null;
        fragment.serviceTypeName = null;
        fragment.serviceNumber = null;
        fragment.serviceModel = null;
        fragment.call = null;
        fragment.mallFramelayout = null;
        fragment.mallTextview = null;
        fragment.lblgeo_value = null;
        fragment.time_and_distance_text = null;
        fragment.bottomShareLayout = null;
        fragment.accountTextview = null;
        fragment.paymentMethodImageview = null;
        fragment.chatLayout = null;
        fragment.notReadedChatsTextview = null;
        fragment.mainMenuContainer = null;
        fragment.secondaryMenuContainer = null;
        fragment.openOptionsButton = null;
        fragment.closeOptionsButton = null;
        fragment.menuShareRide = null;
        fragment.menuChangeOrigin = null;
        fragment.menuOther = null;

        // No null checks are needed here: a non-null target means the constructor completed and
        // set every one of these fields.
        this.purpleLineButtonView.setOnClickListener(null);
        this.purpleLineButtonView = null;
        this.sosView.setOnClickListener(null);
        this.sosView = null;
        this.contractView.setOnClickListener(null);
        this.contractView = null;
        this.sharedRideView.setOnClickListener(null);
        this.sharedRideView = null;
        this.callView.setOnClickListener(null);
        this.callView = null;
        this.accountView.setOnClickListener(null);
        this.accountView = null;
        this.paymentMethodView.setOnClickListener(null);
        this.paymentMethodView = null;
        this.openOptionsButtonView.setOnClickListener(null);
        this.openOptionsButtonView = null;
        this.closeOptionsButtonView.setOnClickListener(null);
        this.closeOptionsButtonView = null;
        this.menuShareRideView.setOnClickListener(null);
        this.menuShareRideView = null;
        this.menuChangeOriginView.setOnClickListener(null);
        this.menuChangeOriginView = null;
        this.menuOtherView.setOnClickListener(null);
        this.menuOtherView = null;
        // chat and the five menu views after it have no fragment field, so this is the only place
        // they are released.
        this.chatView.setOnClickListener(null);
        this.chatView = null;
        this.menuChangeDestinationView.setOnClickListener(null);
        this.menuChangeDestinationView = null;
        this.menuFaqView.setOnClickListener(null);
        this.menuFaqView = null;
        this.menuClientServiceView.setOnClickListener(null);
        this.menuClientServiceView = null;
        this.menuBackView.setOnClickListener(null);
        this.menuBackView = null;
        this.menuCancelView.setOnClickListener(null);
        this.menuCancelView = null;
    }
}
