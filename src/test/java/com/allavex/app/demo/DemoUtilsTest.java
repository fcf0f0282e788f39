/*
 * Tests DemoUtils by method family rather than by single method. family collects every declared
 * method whose name is the prefix followed only by digits and makes each one accessible. Each test
 * then invokes every member of its family by reflection. printed captures what a call writes to
 * System.out.
 */
package com.allavex.app.demo;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Each family of DemoUtils (sayHello, throwWrapped, getCurrentDate, checkTimeFlow) keeps its rule. */
public class DemoUtilsTest {

    /**
     * The shared instance is the target for the non-static families.
     */
    private final DemoUtils utils = new DemoUtils();

    @Test
    public void staticSayHelloPrintsHelloWhateverTheArgs() throws Exception {
        for (Method m : family("sayHello")) {
            assertTrue(m.getName(), Modifier.isStatic(m.getModifiers()));
            // Each method runs once with a null array and once with an empty one.
            for (String[] args : new String[][] {null, {}}) {
                // Casting to Object passes the array as the single argument instead of spreading
                // it as the varargs.
                assertEquals(m.getName(), "Hello" + System.lineSeparator(), printed(m, null, (Object) args));
            }
        }
    }

    @Test
    public void throwWrappedWrapsTheCheckedFailure() throws Exception {
        for (Method m : family("throwWrapped")) {
            try {
                m.invoke(utils);
                // This AssertionError is not an InvocationTargetException, so it is not caught
                // below.
                throw new AssertionError(m.getName() + " returned");
            } catch (InvocationTargetException e) {
                Throwable thrown = e.getCause();
                // The class must match exactly, so a subclass of RuntimeException fails.
                assertEquals(m.getName(), RuntimeException.class, thrown.getClass());
                assertEquals(Exception.class, thrown.getCause().getClass());
                assertEquals("Failed", thrown.getCause().getMessage());
            }
        }
    }

    @Test
    public void getCurrentDateGivesNowAsAFreshInstance() throws Exception {
        for (Method m : family("getCurrentDate")) {
            long before = System.currentTimeMillis();
            Date first = (Date) m.invoke(utils);
            Date second = (Date) m.invoke(utils);
            long after = System.currentTimeMillis();
            // Wall-clock readings taken around both calls bound the two dates.
            assertTrue(m.getName(), before <= first.getTime() && second.getTime() <= after);
            assertNotSame(m.getName(), first, second);
        }
    }

    @Test
    public void checkTimeFlowNeverSeesTimeGoBack() throws Exception {
        for (Method m : family("checkTimeFlow")) {
            // trim drops the line separator, so the message is compared alone.
            String line = printed(m, utils).trim();
            assertTrue(m.getName() + ": " + line,
                    line.equals("Ok, time still moving forward") || line.equals("Time stood still!"));
        }
    }

    /**
     * For example, with the prefix sayHello the pattern matches sayHello and sayHello2 but not
     * sayHelloWorld. An empty result fails, so a test cannot pass vacuously.
     */
    private static Iterable<Method> family(String prefix) {
        List<Method> found = new ArrayList<>();
        for (Method m : DemoUtils.class.getDeclaredMethods()) {
            if (m.getName().matches(prefix + "\\d*")) {
                m.setAccessible(true);
                found.add(m);
            }
        }
        assertFalse(prefix, found.isEmpty());
        return found;
    }

    private static String printed(Method m, Object target, Object... args) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Auto-flush is on, so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            m.invoke(target, args);
        } finally {
            // The finally block restores the real stream even when the invoked method throws.
            System.setOut(old);
        }
        return out.toString();
    }
}
