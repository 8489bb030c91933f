/*
 * Checks two MyApplication behaviors under Robolectric, without the backend. spUtil reads missing
 * or cleared string keys as "", and delete finishes only the activity registered under the given
 * key.
 */
package com.ellavik.neiquan.huawuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void preferencesKeepStringsUntilCleared() {
        // A missing key reads as an empty string, not null.
        assertEquals("", MyApplication.spUtil.get("account"));
        MyApplication.spUtil.put("account", "10001");
        MyApplication.spUtil.put("token", "t1");
        assertEquals("10001", MyApplication.spUtil.get("account"));
        // clear drops every key, so both the account and the token read as empty.
        MyApplication.spUtil.clear();
        assertEquals("", MyApplication.spUtil.get("account"));
        assertEquals("", MyApplication.spUtil.get("token"));
    }

    @Test
    public void deleteClosesOnlyTheScreenRegisteredUnderTheKey() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        // The delete("Activity") below expects this key to equal "Activity" for a plain Activity.
        MyApplication.add(ProjectUtil.getClassName(first), first);
        MyApplication.add("Other", other);

        MyApplication.delete("Activity");
        // A second delete of the same key must neither fail nor finish the other screen.
        MyApplication.delete("Activity");

        assertTrue(first.isFinishing());
        assertFalse(other.isFinishing());
    }
}
