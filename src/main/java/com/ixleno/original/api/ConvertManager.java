/*
 * Forwards analytics calls from one lazily created, process-wide instance to MethodNode's
 * singleton, always passing null as the final argument. Payment and tracking start also record a
 * purchase or registration event through ConvertReportHelper first.
 */
package com.ixleno.original.api;

import android.content.Context;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.mingyang.common.report.MethodNode;

public class ConvertManager {

    private static ConvertManager instance;
    public static ConvertManager getInstance(){
        if(null==instance){
            synchronized (ConvertManager.class){
                if (null==instance){
                    instance=new ConvertManager();
                }
            }
        }
        return instance;
    }


    public void reportEvent(Context context,String eventType,String eventName,String jsonData){
        MethodNode.getInstance().reportEvent(context,eventType,eventName,jsonData,null);
    }

    public void init(Context context){
        MethodNode.getInstance().init(context,null);
    }


    public void reportActivePay(Context context,String price){
        int priceI ;
        try {
            // The cast truncates toward zero, so "19.99" reports 19; a null or non-numeric price
            // throws and falls back to 1.
            priceI = (int) Double.parseDouble(price);
        }
        catch (Exception e){

            priceI = 1;

            e.printStackTrace();
        }
        // Records one successful purchase in yuan with the truncated whole-number price.
        ConvertReportHelper.onEventPurchase("active_pay","active_pay","active_pay",1,"","¥",true,priceI);
        MethodNode.getInstance().reportActivePay(context,null);
    }

    public void startTracking(Context context){
        // Records a successful registration under a fixed method string before tracking starts.
        ConvertReportHelper.onEventRegister("aiwyc",true);
        MethodNode.getInstance().startTracking(context,null);
    }

    public void flush(Context context){
        MethodNode.getInstance().flush(context,null);
    }
}
