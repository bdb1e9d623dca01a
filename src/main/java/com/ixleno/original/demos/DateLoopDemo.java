/*
 * Holds independent instance methods that build Date objects, compare clock readings, wrap a
 * checked exception and run empty loops, plus static greeting printers; with no fields, no call
 * depends on another.
 */
package com.ixleno.original.demos;

import java.util.Date;

public class DateLoopDemo {

	void spinTenOne() {
		// The semicolon is the whole loop body: i counts 0 to 9 and nothing else happens.
		for(int i=0; i<10; i++);
	}

	Date currentDateOne() {
		return new Date();
	}

	void checkClockOne() {
		long time = System.currentTimeMillis();
		// Each test reads the clock anew: with time 1000, a read of 1000 here and then 1001 in the
		// else-if test falls through to the else branch.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedOne() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// Wrapping the checked Exception as the cause lets this compile without a throws
			// clause; every call ends by throwing.
			throw new RuntimeException(e);
		}
	}

	Date currentDateTwo() {
		return new Date();
	}

	void checkClockTwo() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * args is never read; since it is not named main, this runs only when called directly.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}

	void spinTenTwo() {
		for(int i=0; i<10; i++);
	}

	void spinTenThree() {
		for(int i=0; i<10; i++);
	}

	Date currentDateThree() {
		return new Date();
	}

	void spinTenFour() {
		for(int i=0; i<10; i++);
	}

	Date currentDateFour() {
		return new Date();
	}

	void spinTenFive() {
		for(int i=0; i<10; i++);
	}

	void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinTenSix() {
		for(int i=0; i<10; i++);
	}

	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	void throwWrappedThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date currentDateFive() {
		return new Date();
	}

	void spinTenSeven() {
		for(int i=0; i<10; i++);
	}

	void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
