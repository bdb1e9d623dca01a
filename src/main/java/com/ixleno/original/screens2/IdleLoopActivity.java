/*
 * An Android Activity that sets its layout in onCreate and otherwise holds stand-alone helpers
 * with no shared fields. Static methods print a greeting; instance methods spin an empty ten-step
 * loop, return current Dates, rethrow a checked exception as a RuntimeException, or compare
 * System.currentTimeMillis readings and print one of three messages. Nothing here depends on call
 * order.
 */
package com.ixleno.original.screens2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class IdleLoopActivity extends Activity {

    public static void sayHello(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * super.onCreate is required by the platform, which otherwise throws SuperNotCalledException;
     * the named layout then becomes the Activity's content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_xlehoc2_activity_yzaqca0);

    }

    // Each comparison takes a new clock reading
    void reportTimeDirection() {
        // time1 is the reference value. Example: time1 = 1000, second read 1002 is not less, third
        // read 1002 is not equal, so the forward message prints.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The catch always runs because the try always throws; callers receive a RuntimeException
     * whose cause has message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNowDate() {
        return new Date();
    }

    /**
     * The counter is local and the body empty, so ten passes leave no trace.
     */
    void spinIdle() {
        for(int i=0;i<10;i++) {};
    }

    Date getSystemDate() {
        return new Date();
    }

    void spinIdle2() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle3() {
        for(int i=0;i<10;i++) {};
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle4() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle5() {
        for(int i=0;i<10;i++) {};
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection3() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the time of the call; repeated calls give distinct objects.
     */
    Date getClockDate() {
        return new Date();
    }
}
