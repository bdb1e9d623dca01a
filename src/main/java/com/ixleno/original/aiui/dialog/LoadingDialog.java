/*
 * Shows a loading dialog with an animated image and an optional status line. Callers create it,
 * may call hideInfo, then open it with showLoading or showMessage and close it with
 * dismissLoading. The views are built once in onCreate, and onStart restarts the animation each
 * time the dialog is shown.
 */
package com.ixleno.original.aiui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;

public class LoadingDialog extends AlertDialog {
    Context context;
    private ImageView loadingIv;
    private ProgressBar progressBar;
    private TextView infoTv;
    private boolean showInfo=true;
    /**
     * Default status text. The two-argument constructor replaces it, and onCreate writes it into
     * the label.
     */
    private String message = "合成中...";

    public LoadingDialog(@NonNull Context context) {
        super(context,R.style.Loading_Layout);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The label only exists after the first show, so on a first call the text set in onCreate
     * comes from the message field, not from str.
     */
    public void showMessage(String str){
        if(infoTv!=null)
            infoTv.setText(str);
        if (!isShowing()){
            show();
        }
    }
    public void showLoading(){

        if (!isShowing()){
            show();
        }
    }

    /**
     * This only takes effect before the first show, because onCreate reads the flag once while
     * building the views.
     */
    public void hideInfo(){
        showInfo = false;
    }

    public void dismissLoading(){
        if (isShowing()){
            dismiss();
        }
    }

    private void init(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key cancel the dialog.
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_loading);
            infoTv=window.findViewById(R.id.txt_info);
            loadingIv = window.findViewById(R.id.imageView);
            if(!showInfo){
                infoTv.setVisibility(View.GONE);
            }
            infoTv.setText(message);
        }
    }

    public LoadingDialog(@NonNull Context context,String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始动画
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.load_animation);
        animation.start();
        loadingIv.startAnimation(animation);
    }
}
