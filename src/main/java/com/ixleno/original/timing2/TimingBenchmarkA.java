/*
 * Holds small routines that print a greeting, return the current time as a new Date, run empty
 * ten-step loops, throw a wrapped exception, or compare clock readings and print the result. The
 * class has no fields, so the calls are independent and can run in any order.
 */
package com.ixleno.original.timing2;

import java.util.Date;

public class TimingBenchmarkA {

 /**
  * The args array is never read; only one line is printed to standard output.
  */
 public static void printHello(String[] args) {
  System.out.println("Hello");
 }

 public static void printHelloAgain(String[] args) {
  System.out.println("Hello");
 }

 /**
  * 获得当前时间
  */
 Date getNowDate() {

  return new Date();
 }

 void idleLoop() {
  for (int i = 0; i < 10; i++) {
  }
 }

 void throwWrappedFailure() {
  try {
   // The checked exception is raised and caught at once, then rethrown inside an unchecked
   // RuntimeException, so no throws clause is needed and every call ends by throwing.
   throw new Exception("Failed");
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
 }

 Date getCurrentDate() {
  return new Date();
 }

 void throwWrappedFailureAlt() {
  try {
   throw new Exception("Failed");
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
 }

  Date getInstantDate() {
    return new Date();
  }

  void checkClockMonotonic() {
    // Each condition takes a fresh clock reading, so the two tests compare different readings with
    // the start value, and only one message prints.
    long startMonoTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startMonoTime) {
    System.out.println("Time travelling, woo hoo!");
    }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
    System.out.println("Time stood still!");
    } else {
    System.out.println("Ok, time still moving forward");

    }
  }
 
 Date getSystemDate() {
     return new Date();
  }
 Date getLocalDate() {
     return new Date();
  }

  void idleLoopSecond() {
  for (int i = 0; i < 10; i++) {
   // Do nothing
  }
 }

 void throwWrappedFailureThird() {
  try {
   throw new Exception("Failed");
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
 }

 void idleLoopThird() {

  for (int i = 0; i < 10; i++) {
   // Do nothing
  }
 }

 void checkClockStill() {
   long startMonoTime = System.currentTimeMillis();

   if (System.currentTimeMillis() < startMonoTime) {
   System.out.println("Time travelling, woo hoo!");
   }  else if (System.currentTimeMillis() == startMonoTime) { // didn't advance
   System.out.println("Time stood still!");
   } else {
   System.out.println("Ok, time still moving forward");

   }
 }


 void idleLoopFourth() {
  for (int i = 0; i < 10; i++) {
   // Do nothing
  }
 }

 Date getDateSnapshot() {
  return new Date();
 }

 void throwWrappedFailureFourth() {
  try {
   throw new Exception("Failed");
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
 }

 void idleLoopFifth() {
  for (int i = 0; i < 10; i++) {
   // Do nothing
  }
 }


 void throwWrappedFailureFifth() {
  try {
   throw new Exception("Failed");
  } catch (Exception e) {
   throw new RuntimeException(e);
  }
 }

}
