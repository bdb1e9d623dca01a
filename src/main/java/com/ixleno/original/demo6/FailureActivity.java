/*
 * An Android Activity that inflates a single layout on creation and otherwise carries standalone
 * methods that read no fields. Four static say methods print Hello whatever argument they get.
 * Seven fail methods each throw a checked Exception with message Failed and at once rethrow it
 * wrapped in a RuntimeException, so every one of them ends abruptly. The check methods report the
 * clock's direction between readings, the Date methods return fresh timestamps, and two loop
 * methods count to ten with an empty body.
 */
package com.ixleno.original.demo6;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FailureActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so that the Activity base class restores any saved state and records that
        // the superclass call happened.
        super.onCreate(savedInstanceState);
        // The layout is resolved through the generated R class; its view hierarchy exists only
        // after this call returns.
        setContentView(R.layout.original_com_ixleno_original_zhmiuw22_activity_pactcb1);
    }
    Date currentDate() {
        return new Date();
    }

    void checkTimeFlow() {
        // At most three reads happen: this baseline, one for the less-than test and, only if that
        // test fails, one for the equality test. For example, a baseline of 200 followed by reads
        // of 200 and 200 prints the middle message, while reads of 200 and 201 print the last one.
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkTimeDirection() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkTimeOrder() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void failWithException() {
        try {
            // The catch block wraps the exception and does not swallow it, so it escapes; the
            // wrapper's message is the cause's toString, java.lang.Exception: Failed.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeStill() {
        long time = System.currentTimeMillis();
        //回到了未来
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
            //时间静止了
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void failWithIO() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithState() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date createDate() {
        // A Date built with no arguments records System.currentTimeMillis at the moment it is
        // constructed.
        return new Date();
    }
    Date newDate() {
        return new Date();
    }
    void failWithTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void spinLoop() {
        // The counter is local and the body is empty, so after ten passes nothing remains that a
        // caller could observe.
        for(int i = 0; i < 10; i++) {

        }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
