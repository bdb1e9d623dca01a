/*
 * Sets up an Android screen that only inflates a layout on creation. Alongside it are
 * self-contained helpers that do not use the activity's state: static greeting printers,
 * clock-reading checks, Date factories, wrapped-exception throwers and empty counting loops. The
 * print helpers write to standard output, and no helper depends on another.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class GreetingScreenActivity extends Activity {
    /**
     * Static and independent of any activity instance, so it can be called before or without
     * onCreate; the args parameter is not read.
     */
    public static void greetFirst(String[] args) { System.out.println("Hello"); }

    public static void greetSecond(String[] args) { System.out.println("Hello"); }

    public static void greetThird(String[] args) { System.out.println("Hello"); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call in an onCreate override and throws
        // SuperNotCalledException otherwise.
        super.onCreate(savedInstanceState);
        // Sets the layout as the activity's content view; views in it can be looked up only after
        // this call.
        setContentView(R.layout.original_com_ixleno_original_ibungg6_activity_ghdsfc2);
    }

    /**
     * Up to three clock reads give three outcomes. A read earlier than t1 prints time travelling,
     * a third read equal to t1 prints stood still, and anything later prints moving forward.
     */
    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public static void greetFourth(String[] args) { System.out.println("Hello"); }

    void spinTenTimesA() { for (int i = 0; i < 10; i++) {} }

    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesB() { for (int i = 0; i < 10; i++) {} }

    void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesC() { for (int i = 0; i < 10; i++) {} }

    void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public static void greetFifth(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a new Date per call, set to the current time in milliseconds.
     */
    Date dateNow() { return new Date(); }

    Date nowTimestamp() { return new Date(); }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void throwWrappedIssue() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void throwWrappedFault() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void spinTenTimesD() { for (int i = 0; i < 10; i++) {} }

    /**
     * Within one millisecond, for example t1 = 4000 with both later reads 4000, this prints that
     * time stood still.
     */
    void checkClockPace() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
}
