/*
 * Builds styled Android dialogs from one set of builder fields. Callers set a title, message,
 * button texts and click listeners, then call one of several create methods. Each create method
 * inflates its own layout into a new CustomDialog and binds those fields to the views in it. Null
 * or empty texts hide their views, and a null button text hides that button. Button clicks hand
 * the dialog plus a DialogInterface button constant (or, for the account picker, the user's
 * selections) to the caller's listener; button handlers here never dismiss the dialog. Most
 * visibility changes and every click handler also call the VdsAgent analytics hooks. Setters must
 * run before the create call, and one builder can produce several dialogs from the same fields.
 */
package com.torleza.trend.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.UserAgreementActivity;
import com.torleza.trend.activity.mine.UserRegisterAgreementActivity;

import org.json.JSONObject;

/**
 * A plain Dialog subclass with no behaviour of its own; the builder below creates each of its
 * dialogs with the R.style.Dialog theme.
 */
public class CustomDialog extends Dialog {

    /**
     * Passes the theme resource straight to Dialog, so window styling comes entirely from that
     * style.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The fields persist across create calls, so a value set for one dialog carries into the next
     * one built from the same builder unless it is overwritten.
     */
    public static class CustomDialogBuilder {
        /**
         * Used to inflate layouts, as the context of every dialog, and to start the agreement
         * activities from the link spans.
         */
        private Context context;
        /**
         * Shown only when non-null and non-empty; every create method except
         * createConnectedAccountDialog reads it.
         */
        private String title;
        /**
         * Read by create, createOneButtonDialog, createBindDeviceDialog and
         * createSystemAlertDialog; the consent, protocol, VIP trial and connected-account dialogs
         * show fixed text or account data instead.
         */
        private String message;
        /**
         * A null value hides the positive button in every create method; an empty string still
         * shows the button, just with no label.
         */
        private String positiveText;
        /**
         * Null hides the negative button; createOneButtonDialog, createVipTrialDialog and
         * createBindDeviceDialog never read it.
         */
        private String negativeText;
        /**
         * Receives BUTTON_POSITIVE. Every create method except createConnectedAccountDialog copies
         * it into a local when building, so a later setter call does not change an already built
         * dialog.
         */
        private OnClickListener positiveListener;
        /**
         * Receives BUTTON_NEGATIVE. Click handlers read this field when clicked rather than using
         * a copy, so calling setNegativeButton again after a create call changes which listener an
         * existing dialog calls.
         */
        private OnClickListener negativeListener;
        /**
         * Read only by createConnectedAccountDialog, whose positive button reports the selected
         * account and the checkbox state through it.
         */
        private ConfirmListener confirmListener;

        /**
         * The context must be able to supply LAYOUT_INFLATER_SERVICE and host a Dialog; nothing is
         * inflated until a create method runs.
         */
        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets the same positiveText as the other overload but stores a ConfirmListener, which
         * only createConnectedAccountDialog uses. Any other create method shows this label without
         * attaching a click handler unless positiveListener was set separately.
         */
        public CustomDialogBuilder setPositiveButton(String positiveText, ConfirmListener listener) {
            this.positiveText = positiveText;
            confirmListener = listener;
            return this;
        }

        /**
         * Does not clear confirmListener, so createConnectedAccountDialog keeps using a
         * ConfirmListener set earlier and never calls this listener.
         */
        public CustomDialogBuilder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            positiveListener = listener;
            return this;
        }

        /**
         * A null text hides the negative button. A null listener shows the button but attaches no
         * handler to it.
         */
        public CustomDialogBuilder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            negativeListener = listener;
            return this;
        }

        /**
         * Generic two-button dialog: inflates layout_dialog_custom, fills the title and message,
         * and wires both buttons from the builder fields. Each call returns a new dialog that is
         * not yet shown; the caller must call show().
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // An empty BitmapDrawable draws nothing. It replaces the theme's window background, so
            // only the inflated layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            // Inflating with a null parent leaves the root's layout attributes unapplied. The
            // parameters passed to addContentView supply full width and wrapped height instead.
            View layout = inflater.inflate(R.layout.layout_dialog_custom, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            // Null and empty titles are treated alike: the view is set GONE so it takes no space,
            // and the matching VdsAgent call reports the same visibility.
            if(title != null && title.length() > 0){
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

            if(message != null && message.length() > 0){
                tv_message.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_message, View.VISIBLE);
                tv_message.setText(message);
            } else {
                tv_message.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_message, View.GONE);
            }

            // Three outcomes: null text hides the button; text with a listener shows the button
            // and forwards clicks; text without a listener shows the label but attaches no
            // handler.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    // Copying the field into a final local fixes the listener at build time,
                    // unlike the negative button below, which reads the field on each click.
                    final OnClickListener listener = positiveListener;
                    ((TextView) layout.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The listener is responsible for dismissing the dialog; the click
                            // does not close it.
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // The layout must contain btn_positive even when the button is to be hidden;
                // otherwise findViewById returns null here.
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Reaches the listener through the builder field, so the dialog keeps
                            // the builder referenced and follows later changes to that field.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                View btn_negative = layout.findViewById(R.id.btn_negative);
                btn_negative.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_negative, View.GONE);
            }
            // Sets the same fully bound layout as the dialog's content; the dialog is returned
            // without being shown.
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Refusal dialog on layout_dialog_user_protocol2: uses the builder's title and both
         * buttons but ignores message, showing two fixed lines instead.
         */
        public CustomDialog createConsentRefusalDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_user_protocol2, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message_1 = (TextView) layout.findViewById(R.id.tv_message_1);
            TextView tv_message_2 = (TextView) layout.findViewById(R.id.tv_message_2);
            if(title != null && title.length() > 0){
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }
            // Fixed text split over two views. The first says personal information is taken
            // seriously and that, regrettably, if the policy is not accepted; the second continues
            // that the service cannot then be provided.
            tv_message_1.setText("我们非常重视对您个人信息的保护，值得您的信赖，如不同意该政策，很遗憾");
            tv_message_2.setText("我们将无法为您提供服务。");
            // Button wiring is the same as in create(), including the build-time copy of the
            // positive listener.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    final OnClickListener listener = positiveListener;
                    ((TextView) layout.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                View btn_negative = layout.findViewById(R.id.btn_negative);
                btn_negative.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_negative, View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Agreement consent dialog on layout_dialog_user_protocol. Title and buttons come from the
         * builder, while tv_1 gets a fixed sentence whose two bracketed agreement names are
         * tappable links; message is not read.
         */
        public CustomDialog createUserProtocolDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_user_protocol, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            if(title != null && title.length() > 0){
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

            TextView tv_1 = (TextView) layout.findViewById(R.id.tv_1);
            // This plain text is replaced by the spanned copy set below, so the visible content is
            // the spannable version.
            tv_1.setText(" 点击“同意”，视为您已阅读并同意示例应用的《用户协议》《隐私协议》及上述内容。");
            // A fully transparent highlight colour stops the TextView painting a box behind a link
            // while it is pressed.
            tv_1.setHighlightColor(Color.parseColor("#00ffffff"));
            // The sentence appears four times: in the setText above, here, and in the two indexOf
            // calls. Editing one copy without the others shifts or loses the link ranges.
            SpannableStringBuilder ssb =new SpannableStringBuilder(" 点击“同意”，视为您已阅读并同意示例应用的《用户协议》《隐私协议》及上述内容。");
            // Worked example: counting from the leading space as index 0, the first 《 sits at
            // index 22. So 《用户协议》 covers [22, 28), and 《隐私协议》 starts right after it at 28 and
            // covers [28, 34). If either name is absent, indexOf returns -1 and setSpan throws
            // IndexOutOfBoundsException.
            int index01=" 点击“同意”，视为您已阅读并同意示例应用的《用户协议》《隐私协议》及上述内容。".indexOf("《用户协议》");
            int index02=" 点击“同意”，视为您已阅读并同意示例应用的《用户协议》《隐私协议》及上述内容。".indexOf("《隐私协议》");
            // 6 为书名号在内的协议名长度
            ssb.setSpan(new UserRegisterAgreementSpan(), index01, index01 + 6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. The two
            // ranges touch but do not overlap, so each character belongs to one link only.
            ssb.setSpan(new UserAgreementSpan(), index02, index02 + 6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod; without
            // it, the links are coloured but do not respond.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());
            tv_1.setText(ssb);
            // Same button wiring as create(); both buttons share the dialog with the link spans
            // above.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    final OnClickListener listener = positiveListener;
                    ((TextView) layout.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                View btn_negative = layout.findViewById(R.id.btn_negative);
                btn_negative.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_negative, View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Single-button dialog on layout_dialog_one_button: title and message behave as in
         * create(), and only the positive button is wired. Negative fields are ignored.
         */
        public CustomDialog createOneButtonDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_one_button, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            if(title != null && title.length() > 0){
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

            if(message != null && message.length() > 0){
                tv_message.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_message, View.VISIBLE);
                tv_message.setText(message);
            } else {
                tv_message.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_message, View.GONE);
            }

            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    final OnClickListener listener = positiveListener;
                    layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * VIP trial notice on layout_dialog_one_button_2. Title and positive button come from the
         * builder, and the message is fixed and coloured. A close icon dismisses the dialog; that
         * is the only dismiss call anywhere in the builder.
         */
        public CustomDialog createVipTrialDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_one_button_2, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            ImageView close = (ImageView) layout.findViewById(R.id.iv_close);

            if(title != null && title.length() > 0){
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

                // Html.fromHtml turns the font tags into colour spans: gray text frames darker
                // text naming the one-day VIP trial access, and the sentence ends by inviting the
                // user to get in touch to upgrade. The message field is not read.
                tv_message.setText(Html.fromHtml("<font color='#999999'>您当前正在进行</font><font color='#333333'>VIP试用体验,1天的体验权限</font><font color='#999999'>将到期,如您需要全面了解服务或升级正式会员账号使用,联系我们吧!</font>"));
                if (positiveText != null) {
                    ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                    if (positiveListener != null) {
                        final OnClickListener listener = positiveListener;
                    layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                    }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            // Closing here goes through no builder listener, so the builder's callbacks are not
            // told that the user closed the dialog this way.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Uses layout_dialog_bind_device with the same title, message and single positive button
         * handling as createOneButtonDialog.
         */
        public CustomDialog createBindDeviceDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_bind_device, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            if (title != null && title.length() > 0) {
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

            if (message != null && message.length() > 0) {
                tv_message.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_message, View.VISIBLE);
                tv_message.setText(message);
            } else {
                tv_message.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_message, View.GONE);
            }

            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    final OnClickListener listener = positiveListener;
                    layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Account picker on layout_dialog_connected_account. It shows the "account" value of each
         * JSON object, lets the user mark one row and toggle a default-account checkbox, and
         * reports both choices through confirmListener. Title and message are not read.
         */
        public CustomDialog createConnectedAccountDialog(JSONObject admin, JSONObject designer) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_connected_account, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final LinearLayout ll_account_admin = (LinearLayout) layout.findViewById(R.id.ll_account_admin);
            TextView tv_account_admin = (TextView) layout.findViewById(R.id.tv_account_admin);
            final ImageView iv_selected_admin = (ImageView) layout.findViewById(R.id.iv_selected_admin);
            // optString yields an empty string when the key is absent; the admin account is shown
            // unmasked.
            tv_account_admin.setText(admin.optString("account"));

            // The designer account below needs at least seven characters. For example,
            // "ABCDEFGHIJK" becomes "ABC" + "****" + "HIJK". A shorter or missing value makes
            // substring throw StringIndexOutOfBoundsException while the dialog is being built.
            final LinearLayout ll_account_designer = (LinearLayout) layout.findViewById(R.id.ll_account_designer);
            TextView tv_account_designer = (TextView) layout.findViewById(R.id.tv_account_designer);
            final ImageView iv_selected_designer = (ImageView) layout.findViewById(R.id.iv_selected_designer);
            // 隐藏账号第 4 到第 7 位
            tv_account_designer.setText(designer.optString("account").substring(0, 3) + "****" +
                    designer.optString("account").substring(7));

            LinearLayout ll_default_account_checked = (LinearLayout) layout.findViewById(R.id.ll_default_account_checked);
            final CheckBox cb_default_account_checked = (CheckBox) layout.findViewById(R.id.cb_default_account_checked);
            // Selecting a row swaps the two row backgrounds and shows only that row's tick. The
            // tick's visibility is the only record of the selection, so the starting choice comes
            // from the layout's own visibility attributes.
            ll_account_admin.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ll_account_admin.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_corners8_fde1d4));
                    ll_account_designer.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_corners8_fdf6f2));
                    iv_selected_admin.setVisibility(View.VISIBLE);
                    iv_selected_designer.setVisibility(View.GONE);
                }
            });
            ll_account_designer.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ll_account_designer.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_corners8_fde1d4));
                    ll_account_admin.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_corners8_fdf6f2));
                    iv_selected_designer.setVisibility(View.VISIBLE);
                    iv_selected_admin.setVisibility(View.GONE);
                }
            });
            // The whole row toggles the checkbox, so taps on its label area change the box too.
            ll_default_account_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    cb_default_account_checked.setChecked(!cb_default_account_checked.isChecked());
                }
            });
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (confirmListener != null) {
                    // confirmListener is read at click time. adminChecked is computed from the
                    // admin tick's visibility when pressed, so it is false whenever that tick is
                    // hidden, including before any row is tapped if the layout starts it hidden.
                    layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            confirmListener.onConfirm(dialog,
                                    iv_selected_admin.getVisibility() == View.VISIBLE,
                                    cb_default_account_checked.isChecked());
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            // Same negative button handling as the other dialogs, again reading negativeListener
            // at click time.
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                View btn_negative = layout.findViewById(R.id.btn_negative);
                btn_negative.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_negative, View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Uses layout_dialog_system_alert with exactly the handling of create(): optional title
         * and message, plus two buttons.
         */
        public CustomDialog createSystemAlertDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View layout = inflater.inflate(R.layout.layout_dialog_system_alert, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            if (title != null && title.length() > 0) {
                tv_title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_title, View.VISIBLE);
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_title, View.GONE);
            }

            if (message != null && message.length() > 0) {
                tv_message.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_message, View.VISIBLE);
                tv_message.setText(message);
            } else {
                tv_message.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_message, View.GONE);
            }
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                if (positiveListener != null) {
                    final OnClickListener listener = positiveListener;
                    layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                View btn_positive = layout.findViewById(R.id.btn_positive);
                btn_positive.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_positive, View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                View btn_negative = layout.findViewById(R.id.btn_negative);
                btn_negative.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_negative, View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Callback used only by createConnectedAccountDialog's positive button. adminChecked is
         * true when the admin row's tick is showing, and checked is the default-account checkbox
         * state.
         */
        public interface ConfirmListener {
            void onConfirm(DialogInterface dialog, boolean adminChecked, boolean checked);
        }

        /**
         * 《隐私协议》文字的点击链接
         */
        private class UserAgreementSpan extends ClickableSpan {
            /**
             * Opens UserAgreementActivity with the builder's context. In createUserProtocolDialog
             * this span sits on 《隐私协议》, and the dialog stays open underneath.
             */
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                context.startActivity(new Intent(context, UserAgreementActivity.class));
            }

            /**
             * Overriding without calling the superclass skips ClickableSpan's default link
             * styling, so the text gets only this colour and no underline.
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FB9E78"));   //设置文字颜色
            }
        }


        /**
         * 《用户协议》文字的点击链接
         */
        private class UserRegisterAgreementSpan extends ClickableSpan {
            /**
             * Opens UserRegisterAgreementActivity from the 《用户协议》 range set in
             * createUserProtocolDialog; nothing here closes the dialog first.
             */
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                context.startActivity(new Intent(context, UserRegisterAgreementActivity.class));
            }

            /**
             * Same styling as the other span: colour only, no underline.
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FB9E78"));   //设置文字颜色
            }
        }

    }


}
