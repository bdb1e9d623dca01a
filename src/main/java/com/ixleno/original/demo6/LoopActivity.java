/*
 * An Android Activity that inflates one layout in onCreate and carries methods that touch neither
 * the view nor any field. Six static say methods print Hello and ignore their arguments. The fail
 * methods wrap a checked Exception in a RuntimeException and throw it. The check methods compare a
 * baseline clock reading with fresh readings and print one of three messages. The rest either
 * return new Date objects or run empty ten-step loops.
 */
package com.ixleno.original.demo6;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopActivity extends Activity {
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
    public static void sayBye(String[] args) {
        System.out.println("Hello");
    }
    public static void sayGoodbye(String[] args) {
        System.out.println("Hello");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the base Activity restore saved state from the bundle, which is null on first
        // launch, before any view is set up.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named in the generated R class and makes it the whole
        // content of the window.
        setContentView(R.layout.original_com_ixleno_original_zhmiuw22_activity_dqcjuc2);
    }
    void failWithException() {
        try {
            // The throw and catch sit in the same method, so the method compiles without a throws
            // clause and still always exits by exception.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkTimeFlow() {
        // With a baseline of 42000, a first later read of 41999 prints the first message, which
        // happens only if the wall clock was moved back. A later read of 42000 in the equality
        // test prints the middle message. Anything larger prints the last message.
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
    Date currentDate() {
        // Each call yields a distinct mutable Date holding the current millisecond.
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
    Date createDate() {
        return new Date();
    }
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void spinLoop() {
        // Each loop method takes i from 0 to 9 with an empty body and returns; the counter is
        // local, so nothing outlives the call.
        for(int i = 0; i < 10; i++) {

        }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void pauseLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void countLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    void waitLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
    void busyLoop() {
        for(int i = 0; i < 10; i++) {

        }
    }
}
