/*
 * Checks that the shared activity stack follows creation, destruction and finishing, and that a
 * start goes through the top of the stack.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {

    /**
     * The stack is static and outlives a single test, so each test starts it from empty.
     */
    @Before
    public void clearStack() {
        ActivityStackManager.activityStack.clear();
    }

    @Test
    public void stackFollowsCreateDestroyAndFinishAndStartsFromTheTop() {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create();
        Activity c = Robolectric.buildActivity(Activity.class).create().get();
        Activity d = Robolectric.buildActivity(Activity.class).create().get();
        // create alone adds each activity, and the stack keeps them in creation order.
        assertEquals(Arrays.asList(a, b.get(), c, d), ActivityStackManager.getActivityStack());

        b.destroy();
        ActivityStackManager.finishActivity(d);
        // Destroying b and finishing d through the manager both remove an entry, and
        // finishActivity also finishes d itself.
        assertEquals(Arrays.asList(a, c), ActivityStackManager.getActivityStack());
        assertTrue(d.isFinishing());

        ActivityStackManager.startActivityAndFinish(Activity.class, true);
        // With the stack at a, c, the new activity is started from c, the top. c then leaves the
        // stack, which leaves a on top.
        assertEquals(Activity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a, ActivityStackManager.getTopActivity());
    }
}
