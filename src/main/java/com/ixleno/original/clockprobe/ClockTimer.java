/*
 * Holds unconnected helpers with no shared state. There are probes that compare back-to-back
 * System.currentTimeMillis readings and print the result, Date factories, greeting printers, empty
 * loops, and methods that rethrow a checked failure as unchecked. Any of them can be called on its
 * own.
 */
package com.ixleno.original.clockprobe;

import java.util.Date;

public class ClockTimer {
    Date currentDate() { return new Date(); }

    /**
     * Compares up to three clock reads. A reading before t1 is reported first; otherwise a third
     * read equal to t1 prints that time stood still, and anything later reports forward motion.
     */
    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * The thrown RuntimeException carries the checked Exception as getCause(), so handlers can
     * unwrap it to reach the Failed message.
     */
    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public static void greetFirst(String[] args) { System.out.println("Hello"); }

    public static void greetSecond(String[] args) { System.out.println("Hello"); }

    /**
     * Runs ten passes, i from 0 to 9, with an empty body, then returns with nothing changed.
     */
    void spinTenTimesA() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesB() { for (int i = 0; i < 10; i++) {} }

    void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    Date dateNow() { return new Date(); }

    Date dateStamp() { return new Date(); }

    void spinTenTimesC() { for (int i = 0; i < 10; i++) {} }

    Date createDate() { return new Date(); }

    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void throwWrappedIssue() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void throwWrappedFault() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void throwWrappedCrash() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    Date dateSnapshot() { return new Date(); }

    void spinTenTimesD() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesE() { for (int i = 0; i < 10; i++) {} }
}
