/*
 * Wires the document type selection screen to its layout: the three check boxes are copied into
 * the activity's fields, and the next and back buttons call the activity's own handlers through
 * debounced click listeners. unbind() clears those fields and detaches both listeners, and may run
 * only once per binding.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

/**
 * Binds the three document type check boxes, plus the next and back buttons.
 */
public class DocumentValidationTypeSelectionActivity_ViewBinding implements Unbinder {
    private DocumentValidationTypeSelectionActivity target;

    private View nextButtonView;

    private View backButtonView;

    /**
     * Binds against the whole window, for an activity whose content view is already set.
     */
    @UiThread
    public DocumentValidationTypeSelectionActivity_ViewBinding(DocumentValidationTypeSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentValidationTypeSelectionActivity_ViewBinding(final DocumentValidationTypeSelectionActivity target, View source) {
        this.target = target;

        View view;
        target.ccCheckBox = Utils.findRequiredViewAsType(source, R.id.cc_check_box, "field 'ccCheckBox'", CheckBox.class);
        target.ceCheckBox = Utils.findRequiredViewAsType(source, R.id.ce_check_box, "field 'ceCheckBox'", CheckBox.class);
        target.passportCheckBox = Utils.findRequiredViewAsType(source, R.id.passport_check_box, "field 'passportCheckBox'", CheckBox.class);
        // Each required lookup throws if the layout lacks the id, naming the field or method in
        // the message.
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
        nextButtonView = view;
        // The debouncing listener ignores a second click that comes right after the first, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentValidationTypeSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ccCheckBox = null;
        target.ceCheckBox = null;
        target.passportCheckBox = null;

        // The button views are kept in fields only so their listeners can be removed here.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
