/*
 * Checks that every id in R maps back, through the packaged resource table, to the type and name
 * of its own field.
 */
package com.bradaza.appsecurity.theme;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** The host app reads the theme by these ids, so the packaged table must hold each under R's. */
    @Test
    public void everyFieldOfRResolvesToItsOwnTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Resource names take the form "package:type/name"; the text after the colon is
                // compared, so for example R.string.x must give "string/x". An id missing from the
                // table makes this call throw.
                String name = resources.getResourceName(field.getInt(null));
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.substring(name.indexOf(':') + 1));
                count++;
            }
        }
        // The total is fixed at 65, so adding or removing a resource fails this test until the
        // number is updated.
        assertEquals(65, count);
    }
}
