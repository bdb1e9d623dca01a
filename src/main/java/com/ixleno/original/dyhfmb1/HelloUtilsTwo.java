/*
 * Field-free helper class whose members each work alone: four static Hello printers, plus instance
 * methods that build Date objects, compare clock readings, wrap a checked exception as unchecked,
 * and run empty loops.
 */
package com.ixleno.original.dyhfmb1;

import java.util.Date;

public class HelloUtilsTwo {

	/**
	 * Prints Hello to standard output; args is not used.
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

	/**
	 * The catch converts the checked Exception into a RuntimeException with it as cause, so this
	 * method always throws unchecked.
	 */
	void throwWrapped() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The first reading is the baseline and every comparison after it takes a new reading, so the
	 * branch chosen depends on which tick each call lands in.
	 */
	void checkTimeFlow() {
		long startTime = System.currentTimeMillis();
		// Reachable only when the wall clock moves backwards between reads.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Returns a new Date stamped with the current time.
	 */
	Date createDate() {
		return new Date();
	}

	Date createStamp() {
		return new Date();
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

	void throwWrapped2() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loop of ten empty passes, x 0 to 9.
	 */
	void loopTen() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen2() {
		for (int x = 0; x < 10; x++) {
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

	void throwWrapped3() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void loopTen3() {
		for (int x = 0; x < 10; x++) {
		}
	}

	Date createMoment() {
		return new Date();
	}

	Date createInstant() {
		return new Date();
	}

	void loopTen4() {
		for (int x = 0; x < 10; x++) {
		}
	}

	Date createTimestamp() {
		return new Date();
	}
}
