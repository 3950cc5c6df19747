package com.evrovan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Shared setup for the tests: lets background threads and the main looper run until a condition holds. */
public final class TestSupport
{
    private TestSupport()
    {
    }

    /** Runs what the main looper has queued. */
    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(String what, BooleanSupplier condition)
    {
        // The five-second budget covers the whole wait, not each pass.
        long end = System.currentTimeMillis() + 5000;
        while (true)
        {
            idle();
            if (condition.getAsBoolean())
            {
                return;
            }
            // The deadline is checked only after the condition, so a condition that holds on the
            // last pass still succeeds.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // The interrupt flag is restored, so later sleeps throw at once and the loop keeps
                // polling without pausing until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
