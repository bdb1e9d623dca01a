/*
 * Plain class, not an Activity, with no fields, so instances carry no state between calls. Five
 * static methods print Hello. The package-private instance methods compare clock readings, build
 * Date objects, wrap a checked exception or run empty loops, and each stands alone.
 */
package com.ixleno.original.dyhfmb1;

import java.util.Date;

public class HelloUtilsOne {

	/**
	 * Accepts but never reads args; output goes to System.out.
	 */
	public static void printHelloA(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloB(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloC(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloD(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloE(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * startTime is read once; the backward and equal checks each read the clock again, and the
	 * forward message is printed when neither holds.
	 */
	void checkTimeFlow() {
		long startTime = System.currentTimeMillis();
		// Being wall-clock time, currentTimeMillis can fall behind startTime after a system clock
		// change.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeDrift() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Counts x through 0 to 9 with an empty body, so it returns without effect.
	 */
	void loopTen() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void checkTimeStep() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * New Date per call, holding the current millisecond time.
	 */
	Date createDate() {
		return new Date();
	}

	void loopTen2() {
		for (int x = 0; x < 10; x++) {
		}
	}

	Date createStamp() {
		return new Date();
	}

	void loopTen3() {
		for (int x = 0; x < 10; x++) {
		}
	}

	Date createMoment() {
		return new Date();
	}

	/**
	 * Never returns normally: the checked Failed exception is caught at once and rethrown inside a
	 * RuntimeException.
	 */
	void throwWrapped() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			// The original stays available via getCause(), and no throws clause is needed.
			throw new RuntimeException(e);
		}
	}

	Date createInstant() {
		return new Date();
	}

	void loopTen4() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void checkTimeOrder() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped2() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkTimeTick() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
}
