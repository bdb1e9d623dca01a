/*
 * Gathers a large set of independent helpers with no fields. Static methods print a fixed
 * greeting, and instance methods return the current time as a Date. Others sample
 * System.currentTimeMillis three times and print which way the clock moved, count to ten with
 * empty bodies, or throw a RuntimeException wrapping a checked Exception. Nothing here calls
 * anything else, so there is no required call order and no state carried between calls.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class Result {

    /**
     * The args parameter is never read, so any array, including null, yields the same single line
     * of output.
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Date holds the wall-clock millisecond at construction; calls within the same millisecond
     * yield equal but distinct objects.
     */
    Date getDateFirst() {
        return new Date();
    }

    Date getDateSecond() {
        return new Date();
    }

    Date getDateThird() {
        return new Date();
    }

    /**
     * Always ends in an unchecked throw; the inner Exception, with message Failed, stays reachable
     * as the cause.
     */
    void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateFourth() {
        return new Date();
    }

    void checkTimeFirst() {
        // x captures the starting instant; the two comparisons below each re-read the clock
        // instead of reusing one sample.
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void checkTimeSecond() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void spinFirst() {
        for(int i=0;i<10;i++){}
    }

    void spinSecond() {
        for(int i=0;i<10;i++){}
    }

    void spinThird() {
        for(int i=0;i<10;i++){}
    }

    void spinFourth() {
        for(int i=0;i<10;i++){}
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeThird() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    // members of the second filler class named Result (was Result.2.java)
	public static void sayHello(String[] args){
		// Prints the same greeting as the static methods above, without reading args.
		System.out.println("Hello");
	}
	public static void greet(String[] args){
		System.out.println("Hello");
	}
	public static void announce(String[] args){
		System.out.println("Hello");
	}
	public static void printGreeting(String[] args){
		System.out.println("Hello");
	}
	public static void welcome(String[] args){
		System.out.println("Hello");
	}
	
	void idleLoop() {
		// Samples the clock once, then prints exactly one of three messages based on up to two
		// later readings compared with before.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  // Reached when the first re-read was not smaller and a second re-read equals before,
		  // meaning both fell within the same millisecond.
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void reportClockDrift() {
		// Counts i from 0 to 9 and does nothing else; it neither reads the clock nor prints
		// anything.
		for (int i = 0; i < 10; i++) {};
	}
	
	void spinWait() {
		for (int i = 0; i < 10; i++) {};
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
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}
	
	/**
	 * The Exception created here is caught by the very next clause, so the method always completes
	 * by throwing RuntimeException.
	 */
	void throwWrappedError() {
		try {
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
	
	void throwNestedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void countToTen() {
		for (int i = 0; i < 10; i++) {};
	}
	
	/**
	 * Every Date-returning method in this class behaves alike: each returns a new instance stamped
	 * with the current time.
	 */
	Date currentDate() {
		return new Date();
	}
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date freshDate() {
		return new Date();
	}
	
	Date timestampNow() {
		return new Date();
	}

    // members of the third filler class named Result (was Result.3.java); its idleLoop is idleSpinLoop here

	public static void sayHelloOne(String[] args) {
		// Same fixed output as every other static print method here; the body does not read args.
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

	void pauseLoop() {
		// Ten empty iterations; the loop variable stays local, so nothing outlives the call.
		for (int i = 0; i < 10; i++) {
		}
	}

	void spinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void idleSpinLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void countLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void tickLoop() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void checkTimeDirection() {
		// startClock is read once; for example, with startClock = 500, a first re-read of 501
		// fails the less-than test, and a second re-read of 502 falls through to the forward
		// message.
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void verifyTimeAdvances() {
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeMonotonic() {
		long startClock = System.currentTimeMillis();
		if (System.currentTimeMillis()<startClock) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis()==startClock) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void failWithException() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			// Wraps ex so the unchecked throw carries the Exception as its cause.
			throw new RuntimeException(ex);
		}
	}

	void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void triggerError() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	Date getTimestamp() {
		return new Date();
	}

	Date getCurrentDate() {
		return new Date();
	}

	/**
	 * Returns the time of this call, not any stored start time, since the class holds no fields.
	 */
	Date getStartDate() {
		return new Date();
	}

	Date getCreatedDate() {
		return new Date();
	}

	Date getModifiedDate() {
		return new Date();
	}

}
