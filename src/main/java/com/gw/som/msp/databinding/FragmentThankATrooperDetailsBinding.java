/*
 * Gives typed access to the views of the thank-a-trooper details layout and holds the two view
 * models that drive it: the form, and the upload state. Callers get an instance from inflate,
 * which builds the view tree from R.layout.fragment_thank_a_trooper_details, or from bind, which
 * wraps a view that already came from that layout. Every overload ends in a ViewDataBinding call
 * with that layout id. The view fields are set once by the constructor, while the two models are
 * swapped through abstract setters that FragmentThankATrooperDetailsBindingImpl implements so that
 * each change schedules a rebind.
 */
package com.gw.som.msp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gw.som.msp.R;
import com.gw.som.msp.models.view.ThankATrooperViewModel;
import com.gw.som.msp.models.view.UploadAttachmentViewModel;

public abstract class FragmentThankATrooperDetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText eMailEditText;
    @NonNull
    public final TextView eMailTextView;
    @NonNull
    public final EditText firstNameEditText;
    @NonNull
    public final TextView firstNameTextView;
    @NonNull
    public final EditText lastNameEditText;
    @NonNull
    public final TextView lastNameTextView;
    @NonNull
    public final Button locationButton;
    @NonNull
    public final EditText locationEditText;
    @NonNull
    public final TextView locationTextView;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView optionFieldsTextView;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final TextView phoneTextView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button submitButton;
    /**
     * Protected so the subclass's setter, text listeners and binding pass can read it directly; it
     * is null until setForm runs, and getForm returns it unchanged.
     */
    @Bindable
    protected ThankATrooperViewModel mForm;
    /**
     * The subclass reads only its uploading flag, which feeds the submit button's enabled state;
     * it is null until setUploadViewModel runs.
     */
    @Bindable
    protected UploadAttachmentViewModel mUploadViewModel;

    /**
     * Each view argument is stored in the field at the same position, so callers must pass the
     * views in exactly this order; _localFieldCount is how many observable slots the base class
     * tracks.
     */
    protected FragmentThankATrooperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText eMailEditText, TextView eMailTextView, EditText firstNameEditText, TextView firstNameTextView, EditText lastNameEditText, TextView lastNameTextView, Button locationButton, EditText locationEditText, TextView locationTextView, EditText messageEditText, TextView messageTextView, TextView optionFieldsTextView, EditText phoneEditText, TextView phoneTextView, ProgressBar progressBar, ScrollView scrollView, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eMailEditText = eMailEditText;
        this.eMailTextView = eMailTextView;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTextView = firstNameTextView;
        this.lastNameEditText = lastNameEditText;
        this.lastNameTextView = lastNameTextView;
        this.locationButton = locationButton;
        this.locationEditText = locationEditText;
        this.locationTextView = locationTextView;
        this.messageEditText = messageEditText;
        this.messageTextView = messageTextView;
        this.optionFieldsTextView = optionFieldsTextView;
        this.phoneEditText = phoneEditText;
        this.phoneTextView = phoneTextView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }
    @Nullable
    public UploadAttachmentViewModel getUploadViewModel() {
        return mUploadViewModel;
    }
    /**
     * Left abstract so the subclass can mark its dirty state and request a rebind as well as store
     * the value; writing the field alone would not refresh any view.
     */
    public abstract void setUploadViewModel(@Nullable UploadAttachmentViewModel uploadViewModel);
    @Nullable
    public ThankATrooperViewModel getForm() {
        return mForm;
    }
    public abstract void setForm(@Nullable ThankATrooperViewModel form);
    @NonNull
    public static FragmentThankATrooperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentThankATrooperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentThankATrooperDetailsBinding>inflateInternal(inflater, R.layout.fragment_thank_a_trooper_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static FragmentThankATrooperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentThankATrooperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentThankATrooperDetailsBinding>inflateInternal(inflater, R.layout.fragment_thank_a_trooper_details, null, false, component);
    }
    /**
     * Wraps an existing view rather than inflating one, so view must be the root of this layout.
     */
    public static FragmentThankATrooperDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentThankATrooperDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentThankATrooperDetailsBinding)bind(component, view, R.layout.fragment_thank_a_trooper_details);
    }
}
