/*
 * Gathers independent helpers that print a greeting, check System.currentTimeMillis and report
 * whether time went back, stood still or moved forward, throw a RuntimeException wrapping a
 * checked one, run empty loops, or return a new Date. The class has no fields, so no call changes
 * what another returns, and the Date getters differ only by name.
 */
package com.ixleno.original.timing2;

import java.util.Date;

public class TimingBenchmarkB {

 /**
  * The args array is not read; the call only writes one line to standard output.
  */
 public static void printHelloWorld(String[] args) {
  System.out.println("Hello");
 }
	
	void checkClockOrder() {
    // The start is read once, but each if test reads the clock again; when both reads fall in the
    // same millisecond the equality test holds and the stood-still message is printed.
    long startMonoTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startMonoTime) {
    System.out.println("Time travelling, woo hoo!");
    }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
    System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");

    }
  }
    void throwWrappedErrorSecond() {
    try {
      // Throwing and catching the checked Exception on the spot turns it into an unchecked
      // RuntimeException whose cause carries the message Failed, so callers get an exception on
      // every call.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  void spinEmptyLoop() {
        // Ten iterations with an empty body; nothing is read or changed.
        for (int i = 0; i < 10; i++) {
          // Do nothing
        }
      }

    void throwWrappedErrorAlt() {
        try {
          throw new Exception("Failed");
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }

    Date getStartDate() {
        // A new Date is made on each call, so two calls give separate objects whose times can
        // differ by the milliseconds between them.
        return new Date();
    }

    Date getEndDate() {
        return new Date();
    }
    Date getElapsedDate() {
        return new Date();
    }

    void spinEmptyLoopSecond() {
        for (int i = 0; i < 10; i++) {
          // Do nothing
        }
      }

    Date getMarkDate() {
        return new Date();
    }

    void checkClockRegress() {
        long startMonoTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMonoTime) {
        System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
        System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
      }

    void throwWrappedErrorThird() {
        try {
          throw new Exception("Failed");
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      
      void spinEmptyLoopThird() {
        for (int i = 0; i < 10; i++) {
          // Do nothing
        }
      }

    void throwWrappedErrorFourth() {
        try {
          throw new Exception("Failed");
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }

    Date getCheckpointDate() {
        return new Date();
    }

    void throwWrappedErrorFifth() {
        try {
          throw new Exception("Failed");
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }

    Date getFinalDate() {
        return new Date();
    }

    void checkClockAdvance() {
        long startMonoTime = System.currentTimeMillis();
     
    if (System.currentTimeMillis() < startMonoTime) {
    System.out.println("Time travelling, woo hoo!");
    }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
    System.out.println("Time stood still!");
    } else {
            System.out.println("Ok, time still moving forward");

    }

      }
    void checkClockJump() {
        // Same three-way check as the other clock methods; the if-else chain means exactly one
        // message prints per call.
        long startMonoTime = System.currentTimeMillis();
     
    if (System.currentTimeMillis() < startMonoTime) {
    System.out.println("Time travelling, woo hoo!");
    }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
    System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");

    }
      }
    

    void throwWrappedErrorSixth() {
        try {
          throw new Exception("Failed");
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }


}
