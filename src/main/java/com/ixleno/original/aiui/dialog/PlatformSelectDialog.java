/*
 * A dialog anchored to the bottom of the screen lets the user pick up to maxCount platforms from a
 * grid and passes the picks to a listener. Callers supply the platform list, the maximum, the
 * preselected codes and the listener before the dialog is shown, because onCreate reads them to
 * mark the starting choices and build the adapter. Selection is stored in selectedMap, keyed by
 * grid position, and selectedCount is kept in step with it. Each tap updates both and refreshes
 * the adapter. Confirming turns the marked positions into a list of beans.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter;
import com.ixleno.original.network.bean.AiPlatformBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformSelectDialog extends Dialog implements View.OnClickListener , AdapterView.OnItemClickListener {
    GridView markGridView;
    AiPlatformAdapter adapter;
    ImageView closeIv;
    TextView sureTv;
    /**
     * Maps a grid position to whether it is selected. A missing key counts as unselected.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Number of true entries in selectedMap, changed together with every put or clear.
     */
    int selectedCount = 0;
    /**
     * Defaults to 2. A value of 1 makes a tap replace the current pick instead of adding to it.
     */
    int maxCount = 2;
    List<AiPlatformBean> platforms = new ArrayList<>();
    List<AiPlatformBean> selectedPlatforms = new ArrayList<>();
    OnChooseOptionListener chooseListener;
    String[] platCodes;
    TextView tipView;
    Context context;

    public PlatformSelectDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_close_iv) {
            dismiss();
        }
        else if (v.getId() == R.id.m_sure_tv) {
            // With nothing marked, the listener receives null rather than an empty list.
            if (selectedCount == 0){
                chooseListener.onOptionChosen(null);
            }else {
                // Builds a new list on each confirm and walks positions in order, so the result
                // follows grid order. For example, tapping 3 and then 1 yields platform 1 followed
                // by platform 3.
                selectedPlatforms = new ArrayList<>();
                for (int i = 0 ; i < platforms.size() ; i++){
                    if (selectedMap.get(i) != null && Boolean.TRUE.equals(selectedMap.get(i))){
                        selectedPlatforms.add(platforms.get(i));
                    }
                }
                chooseListener.onOptionChosen(selectedPlatforms);
            }
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plat_form_select);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        closeIv = findViewById(R.id.m_close_iv);
        markGridView = findViewById(R.id.m_mark_gv);
        sureTv = findViewById(R.id.m_sure_tv);
        tipView = findViewById(R.id.tipTv);

        // The tip is hidden in single-choice mode, or when fewer than two platforms exist.
        if (maxCount == 1){
            tipView.setVisibility(View.GONE);
        }else {
            if (platforms != null && platforms.size() > 1){
                tipView.setVisibility(View.VISIBLE);
            }else {
                tipView.setVisibility(View.GONE);
            }
        }

        // Pre-select platforms whose code is among the given codes
        for(int i = 0 ; i < platforms.size(); i++){
            // platCodes must already be set, because its length is read for every platform.
            for(int j = 0 ;j < platCodes.length ; j ++){
                if (platCodes[j] != null && platCodes[j].equals(platforms.get(i).getPlateCode())){
                    selectedMap.put(i, true);
                    selectedCount++;
                }
            }
        }
        adapter = new AiPlatformAdapter(context);
        adapter.setSelectedMap(selectedMap);
        adapter.setPlatforms(platforms);

        markGridView.setAdapter(adapter);
        markGridView.setOnItemClickListener(this);

        closeIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a marked position unmarks it.
        if (selectedMap.get(position) != null && Boolean.TRUE.equals(selectedMap.get(position))){
            selectedMap.put(position,false);
            selectedCount--;
        }else{
            // In single-choice mode everything is cleared first, so the new tap always lands
            // because the count drops to 0.
            if (maxCount == 1){
                selectedMap.clear();
                selectedCount = 0;
            }
            // In multi-choice mode a tap is ignored once the limit is reached. With a maximum of 2
            // and positions 0 and 4 marked, tapping 5 changes nothing.
            if (selectedCount < maxCount){
                selectedMap.put(position,true);
                selectedCount++;
            }
        }
        // Passes the updated map to the adapter before redrawing, so the grid reflects the new
        // selection.
        adapter.setSelectedMap(selectedMap);
        adapter.notifyDataSetChanged();
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Must be set before the confirm button is pressed, since onClick calls it directly.
     */
    public void setOnChooseOptionListener(OnChooseOptionListener chooseOptionListener){
        this.chooseListener = chooseOptionListener;
    }

    public void setPlatforms(List<AiPlatformBean> platforms) {
        this.platforms = platforms;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setPlateCodes(String[] plateCodes) {
        this.platCodes = plateCodes;
    }

    /**
     * Receives the chosen beans in grid order, or null when the user confirms with none marked.
     */
    public interface OnChooseOptionListener{
        void onOptionChosen(List<AiPlatformBean> platforms);
    }
}
