package com.raldazo.sprootz.language;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.testing.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language chosen on the launcher's screen is saved and applied to the screens after it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @Test
    public void hindiChosenAtStartIsSavedAndAppliedToTheNextScreensAndAppStarts() {
        Activity who = AppStart.pickLanguage(AppStart.launch(), R.id.llHindi);

        assertEquals(WhoAreYouActivity.class, who.getClass());
        assertEquals("hi", languageOf(who));
        // A new start of the app reads the saved choice back.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("hi", languageOf(new LocaleManager(app).setLocale(app)));
    }

    private static String languageOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
