/*
 * Defines an Android Activity whose onCreate shows a layout from the generated R class, alongside
 * static greeting printers and instance helpers for clock readings, Date construction, wrapped
 * exceptions and empty loops. onCreate is the only lifecycle override. The other methods use no
 * fields and do not depend on each other or on call order.
 */
package com.ixleno.original.imqvabb27;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ScreenOneActivity extends Activity {

    /**
     * Static and independent of any Activity instance; args is ignored and Hello is printed to
     * standard output.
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
     * super.onCreate must run first, because the Activity base class requires it and raises an
     * error if a subclass skips it. The layout is then inflated and set as this screen's content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_imqvabb27_activity_kxylbb1);
    }

    /**
     * Returns a fresh Date holding the time of construction; no cached instance is shared between
     * calls.
     */
    Date currentDate() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * The checked Exception never escapes: it becomes the cause of a RuntimeException, which
     * always propagates to the caller.
     */
    void failWithException() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        // 抛出异常
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        // 今天
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * The stored reading is compared with two later reads. If the clock ticks between the second
     * and third reads, for example 2000, 2000, 2001, neither the less-than test nor the equality
     * test holds and the forward message prints.
     */
    void checkClockDrift() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void crashOnFailure() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTimestamp() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void verifyClockMonotonic() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrder() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date lastDate() {
        // 现在
        
        Date nowDate = new Date();

        return nowDate;
    }

    void abortWithError() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportFailure() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations, idx 0 through 9, touching no state.
     */
    void spinLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void busyWait() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void pauseLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }


}
