/*
 * Checks under Robolectric at API 28 that the compiled resources resolve: the app label, every
 * mipmap icon, the window attributes of the two theme styles, and that each R field has a
 * same-named twin in the com.Fenvinix.Relativity R classes.
 */
package io.ixrolio.relativity;

import static org.junit.Assert.*;

import android.R.attr;
import android.app.Application;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml", sdk = 28)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appName() {
        assertEquals("Relativity", app.getString(R.string.app_name));
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    }

    @Test
    public void launcherIcons() throws Exception {
        for (Field f : R.mipmap.class.getFields()) {
            assertNotNull(app.getDrawable(f.getInt(null)));
        }
    }

    @Test
    public void themes() {
        assertEquals(R.style.UnityThemeSelector, app.getApplicationInfo().theme);
        int[] attrs = {attr.windowBackground, attr.windowNoTitle, attr.windowIsTranslucent, attr.windowFullscreen};
        var a = app.obtainStyledAttributes(R.style.UnityThemeSelector, attrs);
        // Indexes follow the attrs array, so the base theme must be untitled, fullscreen and not
        // translucent.
        assertTrue(a.getBoolean(1, false) && a.getBoolean(3, false) && !a.getBoolean(2, false));
        a = app.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, attrs);
        // A default of -1 makes a missing background fail the check, so the value must be
        // transparent color 0.
        assertTrue(a.getBoolean(3, false) && a.getBoolean(2, false) && a.getColor(0, -1) == 0);
    }

    @Test
    public void secondPackage() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            Class<?> twin = Class.forName("com.Fenvinix.Relativity.R$" + type.getSimpleName());
            for (Field f : type.getFields()) {
                // A field missing from the twin class throws NoSuchFieldException and fails the
                // test.
                int id = twin.getField(f.getName()).getInt(null);
                // Entry names keep dots where R field names use underscores, so the entry
                // UnityThemeSelector.Translucent matches the field UnityThemeSelector_Translucent.
                assertEquals(f.getName(), app.getResources().getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
