/*
 * Mixes static "Hello" printers with instance methods that throw a wrapped exception, compare
 * clock readings or run empty ten-step loops. There are no fields and no method calls another.
 */
package com.ixleno.original.demos;

public class LoopExceptionDemo {

	public static void printHelloOne(String[] args) {
		// Writes "Hello" plus a line separator; args is unused.
		System.out.println("Hello");
	}

	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	void throwWrappedOne() {
		// Control always leaves through the catch: the thrown Exception becomes the cause of a
		// RuntimeException, so callers need no try block for a checked type.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}

	void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockOne() {
		// If the clock ticks between the second and third reads, neither the backwards test nor
		// the equality test holds and the else message prints.
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}

	void spinTenOne() {
		// The for header alone does the work: i reaches 10, the loop ends, and nothing observable
		// changes.
		for(int i=0; i<10; i++);
	}

	void spinTenTwo() {
		for(int i=0; i<10; i++);
	}

	void spinTenThree() {
		for(int i=0; i<10; i++);
	}

	void throwWrappedFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinTenFour() {
		for(int i=0; i<10; i++);
	}

	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}

	void spinTenFive() {
		for(int i=0; i<10; i++);
	}

	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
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

	void spinTenSix() {
		for(int i=0; i<10; i++);
	}

	void throwWrappedSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
