/*
 * Shows a bottom sheet grid for choosing at most two platforms by tapping. Before showing, callers
 * supply the platform list, the codes to preselect and a PagerHelper. onCreate marks each position
 * whose plate code matches a given code and shares selectedMap with the adapter. Taps toggle
 * entries in that map. The confirm button then passes the chosen platforms to the listener in list
 * order, or null when none are chosen, and dismisses.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.ui.adapter.PlatformAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  PlatformSelectDialog extends Dialog implements View.OnClickListener , AdapterView.OnItemClickListener {
    ImageView closeView;
    TextView sureView;
    GridView gridView;
    /**
     * Keyed by grid position; a missing key and false both mean unselected.
     */
    HashMap<Integer,Boolean> selectedMap = new HashMap<>();
    /**
     * Tracks how many positions are true in selectedMap and enforces the two-pick limit on taps.
     */
    int selectedCount=0;
    PlatformAdapter adapter;
    Context context;
    List<AiPlatformBean> platforms=new ArrayList<>();
    String [] plateCodes;
    List<AiPlatformBean> selectedPlatforms=new ArrayList<>();

    PagerHelper listener;

    public PlatformSelectDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.m_close_iv:
                 dismiss();
                break;
            case R.id.m_sure_tv:
                 // With nothing selected, the listener receives null rather than an empty list.
                 if(selectedCount==0){
                     listener.onPlatformsSelected(null);
                 }else{
                     // A new list on each confirm, so a list handed to the listener earlier is not
                     // changed.
                     selectedPlatforms=new ArrayList<>();
                     for(int i=0;i<platforms.size();i++){
                         if(selectedMap.get(i)!=null&&selectedMap.get(i)){
                             selectedPlatforms.add(platforms.get(i));
                         }
                     }
                     listener.onPlatformsSelected(selectedPlatforms);
                 }
                 dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plat_form_select);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        closeView = findViewById(R.id.m_close_iv);
        gridView = findViewById(R.id.m_mark_gv);
        sureView = findViewById(R.id.m_sure_tv);
        //这里需要设置selectedMap
        for (int i = 0; i < platforms.size(); i++) {
            // Every code is compared with this platform's code, and null entries are skipped; e.g.
            // codes {"a", null} preselect only the platforms whose code is "a".
            for (int j = 0; j < plateCodes.length; j++) {
                 if(plateCodes[j]!=null&&plateCodes[j].equals(platforms.get(i).getPlateCode())){
                     selectedMap.put(i,true);
                     selectedCount++;
                 }
            }
        }
        adapter = new PlatformAdapter(context);
        // The adapter receives the same map object that onItemClick later changes.
        adapter.setSelectedMap(selectedMap);
        adapter.setPlatforms(platforms);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        closeView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a selected item deselects it. An unselected item is selected only while fewer
        // than two are selected, so with a count of 2 the map stays unchanged.
        if(selectedMap.get(position)!=null&&selectedMap.get(position)){
            selectedMap.put(position,false);
            selectedCount--;
        }else{//最多选择2个
            if(selectedCount<2){
                selectedMap.put(position,true);
                selectedCount++;
            }
        }
        adapter.setSelectedMap(selectedMap);
        // Redraws the grid so the selection marks match the map.
        adapter.notifyDataSetChanged();
    }

    /**
     * Read only in onCreate, so it must be set before the first show.
     */
    public void setPlateCodes(String[] plateCodes) {
        this.plateCodes = plateCodes;
    }

    public void setListener(PagerHelper listener) {
        this.listener = listener;
    }

    public void setPlatforms(List<AiPlatformBean> platforms) {
        this.platforms = platforms;
    }

    /**
     * Receives the confirmed platforms in list order, or null when nothing was picked.
     */
    public interface PagerHelper {
        void onPlatformsSelected(List<AiPlatformBean> list);
    }

}
