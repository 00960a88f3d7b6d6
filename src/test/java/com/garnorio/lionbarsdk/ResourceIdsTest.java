/*
 * Walks every public nested class of R by reflection and looks up each field by name through
 * Tools.findId, passing the nested class's simple name as the resource type, so a lookup by name
 * must agree with the compiled id.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garnorio.lionbarsdk.utils.Tools;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources Tools.findId finds by name keep the ids of com.garnorio.lionbarsdk.R. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void resourcesFoundByNameKeepRIds() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				int id = Tools.findId(app, f.getName(), type.getSimpleName());
				// A result of zero means the name did not resolve, and such names are skipped
				// rather than failed, so only resolved names are compared and counted.
				if (id != 0) {
					assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
					found++;
				}
			}
		}
		// at least the 9 drawables, 15 layouts, 1 string, 1 style and 54 view ids of res/
		assertTrue(found >= 80);
	}
}
