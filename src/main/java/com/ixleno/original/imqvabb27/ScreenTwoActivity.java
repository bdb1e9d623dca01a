/*
 * Declares an Android Activity that sets its content view from a layout in the generated R class
 * when created. It also has static methods printing Hello and instance helpers that test clock
 * readings, return Date objects, throw wrapped exceptions or loop ten times without effect. No
 * fields are declared, so the helpers share no state and need no particular call order; onCreate
 * calls none of them.
 */
package com.ixleno.original.imqvabb27;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ScreenTwoActivity extends Activity {

    /**
     * Static, so usable without an Activity instance; args is unused and the output is Hello plus
     * a line separator.
     */
    public static void printStatus(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printReady(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    /**
     * Calling super.onCreate before setContentView lets the base Activity restore saved state and
     * meets the framework's rule that the superclass method runs. savedInstanceState is null on a
     * first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_imqvabb27_activity_tbvmcc2);
    }

    /**
     * Reads the clock up to three times. Only a second reading lower than the stored one, as after
     * the clock is set back, prints the travelling message. Otherwise a third read is taken for
     * the equality test.
     */
    void checkTimeRunning() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeRewind() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the present instant on each call rather than a shared object.
     */
    Date todayDate() {
        // 今天
        
        Date nowDate = new Date();

        return nowDate;
    }

    void checkTimeDrift() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeJump() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeBack() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten iterations, idx 0 to 9, with an empty body and no side effects.
     */
    void spinOnce() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void checkTimeSkip() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitShort() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void checkTimeAhead() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A checked Exception with message Failed is thrown and caught immediately, then rethrown
     * inside a RuntimeException. Callers always receive the unchecked exception with the original
     * as its cause.
     */
    void throwIt() {
        // 抛出异常
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Date carries the full current time in milliseconds, not a truncated hour value.
     */
    Date currentHour() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void failTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
