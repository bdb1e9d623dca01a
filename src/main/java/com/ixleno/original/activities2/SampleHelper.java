/*
 * A plain helper class, not an activity, holding standalone methods with no fields, so instances
 * carry no state and calls never affect each other. Most methods read the wall clock via
 * System.currentTimeMillis and print whether it moved backwards, stayed equal, or advanced; others
 * return a new Date, throw a RuntimeException that wraps a checked exception, or run an empty
 * ten-step loop. Only sayHello is static and public; the rest are package-private instance methods
 * reachable from the same package.
 */
package com.ixleno.original.activities2;

import java.util.Date;

public class SampleHelper{
	/**
	 * Public entry point taking an array it never reads; null is accepted.
	 */
	public static void sayHello(String[] args){
		System.out.println("Hello");
	}
	
	void throwWrappedError() {
		try {
			// Caught at once by the enclosing catch, so every call ends in a RuntimeException
			// whose getCause() is this exception with message "Failed".
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void reportClockDrift() {
		// Baseline reading; the conditions below each read the clock again instead of reusing one
		// later value.
		long before = System.currentTimeMillis();
		// Wall-clock time can be adjusted, so a later reading can be smaller than before, and this
		// branch reports that case.
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void checkClockSkew() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	Date currentDate() {
		// Allocates a new Date holding the current time in milliseconds on each call.
		return new Date();
	}
	
	Date freshDate() {
		return new Date();
	}
	
	void throwNestedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void verifyTimeFlow() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void throwRelayedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void logTimeProgress() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	Date timestampNow() {
		return new Date();
	}
	
	void compareClockTicks() {
		long before = System.currentTimeMillis();
		// For example, with before = 1000, a reading of 999 prints the first message, and if the
		// next reading is 1000 the second, otherwise the third.
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void inspectTimeOrder() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void traceTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void probeClockMovement() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void idleLoop() {
		// Empty loop body: ten iterations with no side effect and no guaranteed delay.
		for (int i = 0; i < 10; i++) {};
	}
	
	void spinWait() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}
}
