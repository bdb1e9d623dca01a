/*
 * Provides helpers with no shared data. Static methods print a greeting. Instance methods either
 * throw a RuntimeException that wraps a checked Exception, or compare repeated
 * System.currentTimeMillis reads and print the outcome. The remaining methods loop ten times with
 * an empty body. With no fields, any method may be called alone and in any order.
 */
package com.ixleno.original.screens;

public class RetryProbe {
	/**
	 * The args parameter is ignored, so even null is accepted, and one line is written to standard
	 * output.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFive(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Since the thrown Exception is checked, wrapping it lets this method declare no throws
	 * clause. Callers see a RuntimeException whose getCause() holds the "Failed" exception.
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The equality branch makes a fresh read rather than reusing the second one. If before is
	 * 1200, the second read is 1200 and the third is 1201, then neither of the first two tests
	 * holds and the forward-moving line prints.
	 */
	void checkTimeFlow() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwFailureFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void checkTimeFlowTwo() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeFlowThree() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailureSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void checkTimeFlowFour() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeFlowFive() {
		long before = System.currentTimeMillis();

		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopTwo() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoopThree() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * The counter runs from 0 to 9 and the body is empty, so the method only returns after ten
	 * passes.
	 */
	void spinLoopFour() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
