/*
 * Permission prompt screen. onCreate builds a PermissionBinding over four text views and counts
 * each creation in the PREF_PRE_PERMISSION preference. It fills the title and message from string
 * resources, formatted with the app name and rendered as HTML. It also registers a
 * RequestPermission launcher and hands the allow and reject clicks to ViewClickListener. Back
 * presses run the default handling first and then the back handler.
 */
package wpap.poster.maker.style.popart.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.AppContext;

import base.ResultCallback;
import base.ViewClickListener;

import bindings.PermissionBinding;

import androidx.viewbinding.ViewBindings;

import compat.CompatActivity;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import wpap.poster.maker.style.popart.ApplicationDelegate;
import wpap.poster.maker.style.popart.R;

public final class ActivityPermission extends CompatActivity {

    public PermissionBinding binding;

    /**
     * Formatted title as built in onCreate, kept as plain text before HTML rendering; message
     * below is kept the same way.
     */
    public String titleText;

    public String message;

    /**
     * Set in onCreate from a RequestPermission contract, and null until then.
     */
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the back handler acts only once the default back
        // handling is done.
        getBackHandler().handle();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // As in the language screen, missingId tracks the view being looked up, so the exception
        // at the end reports the first one missing.
        int missingId = R.id.tv_allow;
        final TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_allow);
        if (textView != null) {
            missingId = R.id.tv_message_permission;
            final TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_message_permission);
            if (textView2 != null) {
                missingId = R.id.tv_reject;
                final TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_reject);
                if (textView3 != null) {
                    missingId = R.id.txt_title_permission;
                    final TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.txt_title_permission);
                    if (textView4 != null) {
                        final ConstraintLayout root = (ConstraintLayout)inflate;
                        // Unlike the language screen, the base onCreate has already run before the
                        // layout is inflated here.
                        this.binding = new PermissionBinding(root, textView, textView2, textView3, textView4, 0);
                        this.setContentView(root);
                        final ApplicationDelegate instance = ApplicationDelegate.instance;
                        // counts how often the permission screen has been shown
                        final Context context = AppContext.get();
                        // Reads the stored count, 0 when absent, and adds one, so the first
                        // showing stores 1 and the second stores 2. onCreate also runs when the
                        // activity is recreated, for example on rotation, so a recreation counts
                        // too.
                        final int n = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("PREF_PRE_PERMISSION", 0) + 1;
                        final Context editorContext = AppContext.get();
                        // Written with apply, so later reads see the new count at once while the
                        // disk write happens in the background.
                        final SharedPreferences.Editor edit = editorContext.getSharedPreferences(editorContext.getPackageName(), Context.MODE_PRIVATE).edit();
                        edit.putInt("PREF_PRE_PERMISSION", n);
                        edit.apply();
                        final String string = this.getString(R.string.title_permission_access_photo);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_permission_access_photo)");
                        // The string resource is formatted with the app name as its single
                        // argument; Arrays.copyOf only builds the varargs array.
                        final String s = String.format(string, Arrays.copyOf(new Object[] { this.getString(R.string.app_name) }, 1));
                        Intrinsics.checkNotNullExpressionValue(s, "format(this, *args)");
                        this.titleText = s;
                        final PermissionBinding binding = this.binding;
                        if (binding != null) {
                            // Flag 63 is Html.FROM_HTML_MODE_COMPACT; the markup in the formatted
                            // string becomes spans in the title view.
                            final Spanned spanned = Html.fromHtml(s, 63);
                            binding.titleView.setText(spanned);
                            final String string2 = this.getString(R.string.message_permission_access_photo);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.messa\u2026_permission_access_photo)");
                            final String message = String.format(string2, Arrays.copyOf(new Object[] { this.getString(R.string.app_name) }, 1));
                            Intrinsics.checkNotNullExpressionValue(message, "format(this, *args)");
                            this.message = message;
                            final PermissionBinding binding2 = this.binding;
                            if (binding2 != null) {
                                final Spanned spanned2 = Html.fromHtml(message, 63);
                                binding2.messageView.setText(spanned2);
                                final RequestPermission contract = new RequestPermission();
                                // Registered during onCreate; ResultCallback(this, 1) receives the
                                // Boolean grant result of the permission request.
                                this.permissionLauncher = this.registerForResult(new ResultCallback(this, 1), contract);
                                final PermissionBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    // Allow and reject share ViewClickListener and are told apart
                                    // by its second argument, 0 or 1.
                                    binding3.allowView.setOnClickListener(new ViewClickListener(this, 0));
                                    final PermissionBinding binding4 = this.binding;
                                    if (binding4 != null) {
                                        binding4.rejectView.setOnClickListener(new ViewClickListener(this, 1));
                                        return;
                                    }
                                    // Each lateinit guard would fire only if binding were unset,
                                    // which this path rules out since binding was assigned above.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
