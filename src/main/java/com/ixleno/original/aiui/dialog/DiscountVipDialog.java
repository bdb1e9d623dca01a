/*
 * Shows a full-width discount subscription offer that the back key and outside taps cannot close.
 * It plays a Lottie intro first and then scales in the offer panel. onCreate picks the product and
 * keeps a ten-minute offer deadline in shared preferences, so reopening before it passes resumes
 * the same countdown. The panel appears when the intro ends, when the intro is tapped, or on a
 * touch-down outside the window. Paying requires login, then confirmation in MemberAgreementDialog
 * unless the agreement checkbox is already ticked. DocumentConfig.hasUnsavedChanges is set to true
 * in onCreate and cleared in onDismiss.
 */
package com.ixleno.original.aiui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.pay.AlipayManager;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * Discount offer for the subscription given through setProduct, else the one stored under
 * "weekSubscribe". A Lottie intro plays first, then the discount panel appears, with a countdown
 * when remote config enables it. Payment goes through Alipay with the product's prices.
 */
public class DiscountVipDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener{
    FrameLayout rootLayout;
    LinearLayout bottomLayout;
    ConstraintLayout discountLayout;
    ImageView closeButton;
    TextView discountText;
    TextView tipText;
    TextView payText;
    ImageView choiceImage;
    TextView agreementText;
    LottieAnimationView animationView;
    CountdownView countdownView;
    /**
     * State of the agreement checkbox; while false, the pay button routes through
     * MemberAgreementDialog before paying.
     */
    boolean discountSelected = false;
    VipProducts product;
    /**
     * Holds RemoteConfig's isShowDownTime switch; showDiscountPanel uses it to decide whether the
     * bottom countdown bar is shown and started.
     */
    boolean isMember = false;
    /**
     * Offer deadline in epoch milliseconds, mirrored in the "discount_endtime" preference; it
     * stays null when no product resolves in onCreate.
     */
    Long endTime;
    /**
     * Cast to Activity by the agreement spans, the login prompt and the login jump, so this dialog
     * must be built with an Activity context.
     */
    Context context;


    /**
     * Opens the membership agreement page in HelpActivity when its span in agreementText is
     * tapped.
     */
    ClickableSpan membershipSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start((Activity)context, "会员协议", "http://www.vendor.example/app/default/vip-privacy/vendor/membership_agreement.html");
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Opens the renewal agreement page in HelpActivity when its span in agreementText is tapped.
     */
    ClickableSpan renewalSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start((Activity)context, "续费协议", "https://www.vendor.example/newapp/default/#/pages/autoCost/andord?app=AI写作猿&c=示例企业&type=xz&abb=示例");
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    public DiscountVipDialog(Context context) {
        // Applies the DialogStyle theme; the context is kept for the Activity casts used later.
        super(context, R.style.DialogStyle);

        this.context = context;
    }

    /**
     * With no product there is nothing to buy: the offer only closes. The real price must parse as
     * a double, or parseDouble throws. The original price is truncated to an int, so 39.9 is
     * passed as 39.
     */
    private void pay() {
        if (product == null) {
            dismiss();
            return;
        }
        AlipayManager alipayManager = AlipayManager.getInstance(context);
        // The context is passed as the pay process listener only when it implements
        // OnPayProcessListener; otherwise null is passed.
        alipayManager.subscribeWithCoupon(product.getProductname(), "",
                Double.parseDouble(product.getRealprice()), product.getOrginalprice().intValue(),
                1, "",
                product.getProductid(), context instanceof com.xiaomi.gamecenter.appjoint.OnPayProcessListener
                        ? (com.xiaomi.gamecenter.appjoint.OnPayProcessListener) context : null);
        dismiss();
    }

    /**
     * Can run several times: when the intro ends, when the intro is tapped, and on outside
     * touches. Each call restarts the scale-in and, when enabled, restarts the countdown from the
     * time left.
     */
    private void showDiscountPanel(){
        animationView.setVisibility(View.GONE);
        // Starts at 1% size so the 1000 ms animation grows the panel to full size.
        discountLayout.setScaleX(0.01f);
        discountLayout.setScaleY(0.01f);
        discountLayout.animate().scaleX(1).scaleY(1).setDuration(1000).start();
        discountLayout.setVisibility(View.VISIBLE);

        if (isMember) {
            bottomLayout.setVisibility(View.VISIBLE);
            DynamicConfig countdownConfig = new DynamicConfig.Builder().build();
            countdownView.dynamicShow(countdownConfig);
            // Counts down the time left to the stored deadline. For example, with endTime 600000
            // ms ahead and the panel shown 4000 ms later, it starts from 596000 ms.
            countdownView.start(endTime -System.currentTimeMillis());
            // When the offer time runs out, the dialog closes itself.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    dismiss();
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_layout);

        Window window = getWindow();
        if (window != null) {
            // Full screen width, with height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }

        // Together these leave the close button, the payment path and the countdown's end as the
        // ways this dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Registering this dialog as its own dismiss listener lets onDismiss reset the flag.
        DocumentConfig.hasUnsavedChanges = true;
        setOnDismissListener(this);

        rootLayout = findViewById(R.id.root);
        bottomLayout = findViewById(R.id.m_down_ll);
        discountLayout = findViewById(R.id.m_discount_ll);
        closeButton = findViewById(R.id.m_close_iv);
        discountText = findViewById(R.id.m_discount_tv);
        tipText = findViewById(R.id.m_tip_tv);
        payText = findViewById(R.id.m_pay_tv);
        choiceImage = findViewById(R.id.m_choice_iv);
        agreementText = findViewById(R.id.m_xieyi_tv);
        countdownView = findViewById(R.id.m_coupon_time_tv);

        animationView = findViewById(R.id.lottieView);
        // The intro is visible and the panel hidden until showDiscountPanel swaps them.
        animationView.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.GONE);

        // A product given through setProduct is kept; otherwise the stored one is used. With
        // neither, the prices and the intro-end hook are never set.
        if (product == null) {
            product = (VipProducts)SPUtils.get("weekSubscribe", null);
        }
        if (product != null) {
            isMember = RemoteConfig.getInstance().isShowDownTime();
            // A stored 0 means no deadline yet, so one is created ten minutes (600000 ms) ahead
            // and saved. A past deadline is renewed the same way. A future one is reused, so a
            // dialog reopened three minutes later shows about seven minutes left.
            endTime = (Long)SPUtils.get("discount_endtime", 0L);
            if (endTime == 0) {
                endTime = System.currentTimeMillis() + 10 * 60 * 1000L;

                SPUtils.put("discount_endtime", endTime);
            } else if (endTime < System.currentTimeMillis()) {
                endTime = System.currentTimeMillis() + 10 * 60 * 1000L;

                SPUtils.put("discount_endtime", endTime);
            }

            // The intro plays once, so its end event reveals the panel.
            animationView.setRepeatCount(0);
            animationView.playAnimation();
            animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    showDiscountPanel();
                }
            });
            // A tap on the intro skips it and shows the panel at once.
            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDiscountPanel();
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                }
            });

            // Builds the price texts from the product, e.g. a first promotion price of 9.9 gives
            // "7天9.9元".
            discountText.setText("7天" + product.getFirstpromoteprice() + "元");
            tipText.setText("到期后以" + product.getRealprice() + "元续费，会员延长7天");
        }

        // The span ranges are character offsets into this 20-character string: 7 to 13 covers
        // 《会员协议》 and 14 to 20 covers 《续费协议》. Changing the wording requires moving these offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《会员协议》和《续费协议》");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F8813D"));
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#F8813D"));
        builder.setSpan(membershipSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(renewalSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(redSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(builder);

        // The pay button pulses between 90% and full size, reversing every 1000 ms for as long as
        // the dialog lives.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(payText, "scaleX", 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(payText, "scaleY", 0.9f, 1f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleX).with(scaleY);
        scaleUp.start();

        closeButton.setOnClickListener(this);
        payText.setOnClickListener(this);
        choiceImage.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Clears the flag set in onCreate, whichever path closed the dialog.
        DocumentConfig.hasUnsavedChanges = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down outside the window reveals the panel and is consumed instead of being
        // passed to the default handling.
        if (isTouchOutside(event)) {
            Logger2.log("Touched outside dialog");
            showDiscountPanel();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only ACTION_DOWN counts. The event position, truncated to int, is tested against the decor
     * view's hit rectangle.
     */
    private boolean isTouchOutside(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);
            return !dialogBounds.contains((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    /**
     * Must be called before the dialog is first shown. onCreate only reads the stored product when
     * this is null, and it sets the texts only once.
     */
    public void setProduct(VipProducts product) {
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // Shows the panel without the scale-in and starts the countdown whether or not the remote
        // switch is on.
        if (view.getId() == R.id.root) {
            animationView.setVisibility(View.GONE);
            discountLayout.setVisibility(View.VISIBLE);
            DynamicConfig countdownConfig = new DynamicConfig.Builder().build();
            countdownView.dynamicShow(countdownConfig);
            countdownView.start(endTime -System.currentTimeMillis());
        }else if (view.getId() == R.id.m_close_iv) {
            dismiss();
        }else if (view.getId() == R.id.m_pay_tv) {
            UserInfoManager loginManager = UserInfoManager.getInstance();
            // Users who are not logged in get a prompt; choosing position 1 in it opens the login
            // screen, and nothing is paid.
            if (!loginManager.isLoggedIn()) {
                Utils.showTip(context, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin((Activity) context);
                        }
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }

            // With the checkbox unticked, confirming the agreement dialog ticks it and pays in one
            // step.
            if (!discountSelected) {
                MemberAgreementDialog dialog = new MemberAgreementDialog(context);
                dialog.setSubscribeState(1);
                dialog.setCallback(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        discountSelected = true;
                        choiceImage.setImageResource(R.mipmap.icon_select_discount);
                        pay();
                    }
                });
                dialog.show();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }

            // With the checkbox already ticked, payment starts directly.
            pay();
            dismiss();
        }else if (view.getId() == R.id.m_choice_iv) {
            // Toggles the checkbox state and its icon; the state only decides whether paying asks
            // for confirmation first.
            if (discountSelected) {
                discountSelected = false;
                choiceImage.setImageResource(R.mipmap.icon_unselect_discount);
            } else {
                discountSelected = true;
                choiceImage.setImageResource(R.mipmap.icon_select_discount);
            }
        }

        // Tracks the click for branches that did not return early; the early-return branches track
        // their own clicks.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }
}
