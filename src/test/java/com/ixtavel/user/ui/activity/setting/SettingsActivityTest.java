/*
 * Checks that selecting Spanish in Settings stores the language, finishes Settings and restarts
 * the app at Splash. After the restart, Main, its drawer and Help read Spanish strings. The test
 * starts in English and builds each next screen from the intent the previous screen's shadow
 * recorded. The JVM default Locale is restored in finally so any change made by the switch does
 * not carry into later tests.
 */
package com.ixtavel.user.ui.activity.setting;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.common.LocaleHelper;
import com.ixtavel.user.ui.activity.help.HelpActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing Spanish in the settings restarts the app from Splash with its texts in Spanish, the drawer's screens too. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void choosingSpanishRestartsFromSplashInSpanish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();
        // English is the starting state, seen in the drawer's settings label here and in the
        // checked english option below.
        assertEquals("Settings", ((TextView) main.navSettings.getChildAt(0)).getText().toString());

        main.navSettings.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(settings.english.isChecked());
        Locale before = Locale.getDefault();
        try {
            settings.spanish.performClick();
            restartsInSpanish(app, settings);
        } finally {
            Locale.setDefault(before);
        }
    }

    private static void restartsInSpanish(Application app, SettingsActivity settings) throws Exception {
        // The stored language is read back through LocaleHelper as the code "es".
        assertEquals("es", LocaleHelper.getLanguage(app));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still finds it once Splash has started Main.
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("Ajustes", ((TextView) again.navSettings.getChildAt(0)).getText().toString());
        // A string read from resources, not from a view, shows that the new Main's configuration
        // itself is Spanish.
        assertEquals("¿A dónde vas?", again.getString(R.string.main_destination_hint));
        again.navHelp.performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Llamar a soporte", ((TextView) help.findViewById(R.id.call)).getText().toString());
    }
}
