/*
 * Defines an Android activity that sets one layout when it is created, along with independent
 * helpers that onCreate never calls. The helpers are clock-direction checks printing to standard
 * output, getters returning fresh Dates, "Hello" printers, ten-pass empty loops and methods that
 * always throw a wrapped exception. With no fields declared, the methods share no state and need
 * no particular call order.
 */
package com.ixleno.original.uolaleb30;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SimpleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call to the superclass comes first, as the framework requires of every onCreate
        // override.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource from R into the activity window.
        setContentView(R.layout.original_com_ixleno_original_uolaleb30_activity_cvzcnc2);
    }

    void checkTimeSkew() {
        // Three outcomes hang on two separate clock reads after start. For example, start = 900
        // with rereads of 900 and then 900 prints "Time stood still!", while 901 on the second
        // reread prints the forward message.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The local try exists only to turn the checked Exception into a RuntimeException, so every
     * call ends by throwing that unchecked exception.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each of the Date getters returns a new object set to the current millisecond at the moment
     * of the call.
     */
    Date getDate() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNow() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getCreatedDate() {
        return new Date();
    }

    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty passes; the counter is the only thing that changes.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getStartDate() {
        return new Date();
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
