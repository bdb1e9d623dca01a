/*
 * Provides an Android Activity that shows its layout from the generated R class in onCreate, plus
 * unrelated helpers: static methods printing Hello, clock-comparison checks, Date factories,
 * methods that always throw a wrapped exception, and empty counting loops. The class has no
 * fields, so the helpers neither share state nor depend on being called in a set order.
 */
package com.ixleno.original.imqvabb27;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ScreenZeroActivity extends Activity {

    /**
     * args is never read; every call prints Hello and a line separator to System.out.
     */
    public static void sayHello(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void sayGreeting(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void sayWelcome(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    /**
     * The base class call must come first, because the framework raises an error if super.onCreate
     * is skipped. setContentView then inflates the layout resource referenced through R.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_imqvabb27_activity_oxrgla0);
    }

    /**
     * A stored reading is compared with fresh ones, and the equality test uses the third read.
     * Readings 4000, 4000, 4000 print the still message, while 4000, 4000, 4001 print the forward
     * one.
     */
    void checkTimeTravel() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeStill() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date from the current clock on each call, giving every caller its own object.
     */
    Date lastDate() {
        // 现在
        
        Date nowDate = new Date();

        return nowDate;
    }

    void checkTimeFlow() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date now() {
        // 现在
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * The checked Exception is caught straight away and becomes the cause of a RuntimeException.
     * The method therefore never returns normally and declares no throws clause.
     */
    void failTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void crashTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeOrder() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeSteady() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeNow() {
        // 检测
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void abortTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * idx runs 0 through 9 with an empty body, so the call changes nothing.
     */
    void tickOnce() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void countToTen() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void countLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void waitLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * The same ten-pass loop; the bound stays 10 whatever the method is named.
     */
    void pauseBriefly() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }


}
