/*
 * An Android Activity whose only lifecycle work is inflating one layout in onCreate; its other
 * methods read no fields and are never called from onCreate. Two static say methods ignore their
 * arguments and print Hello. Each Date method returns a new Date stamped at call time. The check
 * methods compare a baseline wall-clock reading with later readings and print one of three
 * messages. Each fail method throws a RuntimeException that wraps a checked Exception.
 */
package com.ixleno.original.demo6;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to run before the content view is set, and
        // skipping it raises SuperNotCalledException; the bundle is null on a fresh start and is
        // passed through unchanged.
        super.onCreate(savedInstanceState);
        // Replaces any existing content with the inflated layout, so views from it can be looked
        // up only after this call.
        setContentView(R.layout.original_com_ixleno_original_zhmiuw22_activity_forzma0);
    }
    Date currentDate() {
        return new Date();
    }
    void failWithException() {
        try {
            // Callers need no try block at compile time, yet the call always ends abruptly;
            // catching RuntimeException and calling getCause recovers the inner Exception with
            // message Failed.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeFlow() {
        // With a baseline of 5000: if both later reads return 5000, the middle message prints. If
        // the first later read returns 5001, the less-than test fails, and a second read of 5001
        // fails the equality test, so the last message prints. A smaller value appears only when
        // the device clock is set back, because currentTimeMillis follows wall time.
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
    Date createDate() {
        return new Date();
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
    Date currentTime() {
        // Like the other Date methods, this builds a new Date per call, so two calls within the
        // same millisecond give equal but distinct objects.
        return new Date();
    }
    Date createTime() {
        return new Date();
    }
    Date todayDate() {
        return new Date();
    }
    void failWithError() {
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
    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date newDate() {
        return new Date();
    }
    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void failWithIO() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeMoving() {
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
    void checkTimeSteady() {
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
    void spinLoop() {
        // Runs ten iterations, with i going from 0 to 9, and the body is empty, so the method
        // returns without changing any state.
        for(int i = 0; i < 10; i++) {

        }
    }

}
