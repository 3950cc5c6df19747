/*
 * Tests the static TTSInterface API through its lifecycle. StartTTS starts the voice-data check
 * for a result with request code 110, and TTSActivityResult then either creates a TextToSpeech
 * engine or offers the data install in a dialog. Play speaks through that engine, completion is
 * reported on the main thread whichever thread the engine uses, and Stop stops speech. Before
 * StartTTS, Play, Stop and TTSSettings do nothing. setUp clears the static engine field by
 * reflection so each test starts unstarted.
 */
package com.evrovan.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.evrovan.TestSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TTSInterfaceTest
{
    private Activity activity;

    @Before
    public void setUp() throws Exception
    {
        // The engine is static for the process; each test starts before StartTTS.
        Field engine = TTSInterface.class.getDeclaredField("engine");
        engine.setAccessible(true);
        // The field is static, so the target object is null.
        engine.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void speaksAndReportsTheFinishedIdOnTheMainThread() throws Exception
    {
        List<String> finished = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        // Records each finished id together with whether the callback ran on the main looper.
        TTSInterface.SetOnFinishSpeech(id -> {
            finished.add(id);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });
        TTSInterface.StartTTS(activity);
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // The result must come back to TTSActivityResult with this same code 110.
        assertEquals(110, check.requestCode);

        TTSInterface.TTSActivityResult(110, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine does not report initialisation by itself, so success is signalled
        // here.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TTSInterface.Play("你好", "7");
        assertEquals("你好", tts.getLastSpokenText());

        // The speech engine reports the finished utterance from its own thread.
        TextToSpeech.OnUtteranceCompletedListener engine = (TextToSpeech.OnUtteranceCompletedListener) tts.getOnInitListener();
        Thread engineThread = new Thread(() -> engine.onUtteranceCompleted("7"));
        engineThread.start();
        // After join the callback has run off the main thread; waitFor then idles the main looper
        // until the posted finish callback runs.
        engineThread.join();
        TestSupport.waitFor("finish callback", () -> !finished.isEmpty());
        assertEquals("7", finished.get(0));
        // The finish listener must have run on the main thread.
        assertTrue(onMain.get(0));

        TTSInterface.Stop();
        assertTrue(tts.isStopped());
    }

    @Test
    public void failedDataCheckOffersTheInstall()
    {
        TTSInterface.StartTTS(activity);
        // Missing voice data must bring up a dialog offering the install.
        TTSInterface.TTSActivityResult(110, TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA);
        while (shadowOf(activity).getNextStartedActivity() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button starts the install action, which is the next started activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsOpenOnlyOnceStarted()
    {
        TTSInterface.Play("x", "1");
        TTSInterface.Stop();
        TTSInterface.TTSSettings();
        // Before StartTTS nothing is started and no engine is created.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        TTSInterface.StartTTS(activity);
        while (shadowOf(activity).getNextStartedActivity() != null);
        TTSInterface.TTSSettings();
        // Once started, the settings screen is opened by this action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        while (shadowOf(activity).getNextStartedActivityForResult() != null);
        // Once the settings screen opened, a later start runs no second data check.
        TTSInterface.StartTTS(activity);
        // After the settings screen opened, no second check activity is started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
